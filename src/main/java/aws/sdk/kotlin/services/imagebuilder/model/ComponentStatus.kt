/*
 * Maps component status strings to three singleton cases and keeps any other string in SdkUnknown.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * The status of a component. A wire string not listed here is kept as [SdkUnknown].
 */
public sealed class ComponentStatus {
    public abstract val value: String

    public object Deprecated : ComponentStatus() {
        override val value: String = "DEPRECATED"
    }

    public object Disabled : ComponentStatus() {
        override val value: String = "DISABLED"
    }

    public object Active : ComponentStatus() {
        override val value: String = "ACTIVE"
    }

    /**
     * A data class, so two SdkUnknown values holding the same string are equal.
     */
    public data class SdkUnknown(override val value: String) : ComponentStatus()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "ACTIVE" gives Active, but "active" gives
         * SdkUnknown("active"). For every input s, fromValue(s).value equals s.
         */
        public fun fromValue(str: String): ComponentStatus = when (str) {
            "DEPRECATED" -> Deprecated
            "DISABLED" -> Disabled
            "ACTIVE" -> Active
            else -> SdkUnknown(str)
        }
    }
}

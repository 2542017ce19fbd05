/*
 * Sealed set of owner kinds: four fixed objects, each with its wire string, plus SdkUnknown for
 * any other text. The companion fromValue turns a string into one of these.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Whose resources a list request returns. A wire string not listed here is kept as [SdkUnknown].
 */
public sealed class Ownership {
    public abstract val value: String

    public object Self : Ownership() {
        override val value: String = "Self"
    }

    public object Shared : Ownership() {
        override val value: String = "Shared"
    }

    public object Amazon : Ownership() {
        override val value: String = "Amazon"
    }

    public object ThirdParty : Ownership() {
        override val value: String = "ThirdParty"
    }

    /**
     * A data class, so two SdkUnknown values are equal when their strings are equal.
     */
    public data class SdkUnknown(override val value: String) : Ownership()

    public companion object {
        /**
         * Matches case-sensitively: for example, fromValue("Self") returns the Self object, while
         * fromValue("self") returns SdkUnknown("self"). In both cases value gives back the input
         * string unchanged.
         */
        public fun fromValue(str: String): Ownership = when (str) {
            "Self" -> Self
            "Shared" -> Shared
            "Amazon" -> Amazon
            "ThirdParty" -> ThirdParty
            else -> SdkUnknown(str)
        }
    }
}

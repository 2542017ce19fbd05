/*
 * Sealed set of platforms: three fixed objects plus SdkUnknown for any other text. The companion
 * fromValue maps a wire string to one of these.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * The operating system platform. A wire string not listed here is kept as [SdkUnknown].
 */
public sealed class Platform {
    public abstract val value: String

    public object Windows : Platform() {
        override val value: String = "Windows"
    }

    public object Linux : Platform() {
        override val value: String = "Linux"
    }

    public object MacOs : Platform() {
        /**
         * The wire string uses the casing macOS, which differs from the object name MacOs.
         */
        override val value: String = "macOS"
    }

    public data class SdkUnknown(override val value: String) : Platform()

    public companion object {
        /**
         * Exact, case-sensitive match: fromValue("macOS") returns MacOs, but fromValue("MacOS")
         * returns SdkUnknown("MacOS"), and value returns the input in both cases.
         */
        public fun fromValue(str: String): Platform = when (str) {
            "Windows" -> Windows
            "Linux" -> Linux
            "macOS" -> MacOs
            else -> SdkUnknown(str)
        }
    }
}

package aws.sdk.kotlin.services.imagebuilder.model

/**
 * The disk image format of an S3 export. A wire string not listed here is kept as [SdkUnknown].
 */
public sealed class DiskImageFormat {
    public abstract val value: String

    public object Vmdk : DiskImageFormat() {
        override val value: String = "VMDK"
    }

    public object Raw : DiskImageFormat() {
        override val value: String = "RAW"
    }

    public object Vhd : DiskImageFormat() {
        override val value: String = "VHD"
    }

    public data class SdkUnknown(override val value: String) : DiskImageFormat()

    public companion object {
        /**
         * Matching is exact and upper-case: fromValue("RAW") gives Raw, while fromValue("raw")
         * gives SdkUnknown("raw") with the original string kept in value.
         */
        public fun fromValue(str: String): DiskImageFormat = when (str) {
            "VMDK" -> Vmdk
            "RAW" -> Raw
            "VHD" -> Vhd
            else -> SdkUnknown(str)
        }
    }
}

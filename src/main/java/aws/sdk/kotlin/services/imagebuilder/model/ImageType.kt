package aws.sdk.kotlin.services.imagebuilder.model

/**
 * The type of an image. A wire string not listed here is kept as [SdkUnknown].
 */
public sealed class ImageType {
    public abstract val value: String

    public object Ami : ImageType() {
        override val value: String = "AMI"
    }

    public object Docker : ImageType() {
        override val value: String = "DOCKER"
    }

    /**
     * Keeps the raw string, so an unrecognised value is preserved; equal strings give equal
     * instances.
     */
    public data class SdkUnknown(override val value: String) : ImageType()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "ami" becomes SdkUnknown("ami"), not Ami.
         */
        public fun fromValue(str: String): ImageType = when (str) {
            "AMI" -> Ami
            "DOCKER" -> Docker
            else -> SdkUnknown(str)
        }
    }
}

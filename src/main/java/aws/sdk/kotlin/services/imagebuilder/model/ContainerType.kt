package aws.sdk.kotlin.services.imagebuilder.model

/**
 * The type of a container. A wire string not listed here is kept as [SdkUnknown].
 */
public sealed class ContainerType {
    public abstract val value: String

    public object Docker : ContainerType() {
        override val value: String = "DOCKER"
    }

    public data class SdkUnknown(override val value: String) : ContainerType()

    public companion object {
        /**
         * Only "DOCKER" maps to Docker. Any other string, including "docker", becomes SdkUnknown
         * with that string kept.
         */
        public fun fromValue(str: String): ContainerType = when (str) {
            "DOCKER" -> Docker
            else -> SdkUnknown(str)
        }
    }
}

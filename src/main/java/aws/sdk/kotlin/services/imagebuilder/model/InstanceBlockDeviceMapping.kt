/*
 * Pairs a device name with an EBS specification, both copied from a Builder that invoke fills
 * through the caller's block and that build passes to the private constructor.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * A block device mapping of the build instance.
 */
public class InstanceBlockDeviceMapping private constructor(builder: Builder) {
    public val deviceName: String? = builder.deviceName
    /**
     * The EBS specification object is held as given, and null when the block leaves it unset.
     */
    public val ebs: EbsInstanceBlockDeviceSpecification? = builder.ebs

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): InstanceBlockDeviceMapping = Builder().apply(block).build()
    }

    public class Builder {
        public var deviceName: String? = null
        public var ebs: EbsInstanceBlockDeviceSpecification? = null

        public constructor()

        @PublishedApi
        internal fun build(): InstanceBlockDeviceMapping = InstanceBlockDeviceMapping(this)
    }
}

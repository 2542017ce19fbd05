/*
 * Holds the EBS settings for one block device mapping: size, type, IOPS, throughput, encryption
 * flag, KMS key, source snapshot and delete-on-termination.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * EBS settings of a block device mapping.
 */
public class EbsInstanceBlockDeviceSpecification private constructor(builder: Builder) {
    /**
     * The flags are nullable Booleans, so an unset flag (null) differs from an explicit false.
     */
    public val deleteOnTermination: Boolean? = builder.deleteOnTermination
    public val encrypted: Boolean? = builder.encrypted
    /**
     * IOPS, throughput and volume size are nullable Ints with no range check, so zero or negative
     * values pass through build.
     */
    public val iops: Int? = builder.iops
    public val kmsKeyId: String? = builder.kmsKeyId
    public val snapshotId: String? = builder.snapshotId
    public val throughput: Int? = builder.throughput
    public val volumeSize: Int? = builder.volumeSize
    /**
     * An EbsVolumeType, whose fromValue maps lowercase strings such as "gp3"; any other string
     * becomes SdkUnknown.
     */
    public val volumeType: EbsVolumeType? = builder.volumeType

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EbsInstanceBlockDeviceSpecification = Builder().apply(block).build()
    }

    public class Builder {
        public var deleteOnTermination: Boolean? = null
        public var encrypted: Boolean? = null
        public var iops: Int? = null
        public var kmsKeyId: String? = null
        public var snapshotId: String? = null
        public var throughput: Int? = null
        public var volumeSize: Int? = null
        public var volumeType: EbsVolumeType? = null

        public constructor()

        @PublishedApi
        internal fun build(): EbsInstanceBlockDeviceSpecification = EbsInstanceBlockDeviceSpecification(this)
    }
}

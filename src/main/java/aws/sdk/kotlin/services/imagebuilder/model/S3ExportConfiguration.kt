package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Contains the S3 location, the export role, and the output format for the image export.
 */
public class S3ExportConfiguration private constructor(builder: Builder) {
    /**
     * The disk image format to export the image to.
     */
    public val diskImageFormat: DiskImageFormat? = builder.diskImageFormat

    /**
     * The name of the role used to export the image to an S3 bucket
     */
    public val roleName: String? = builder.roleName

    /**
     * The S3 bucket in which to store the output disk image
     */
    public val s3Bucket: String? = builder.s3Bucket

    /**
     * The S3 path in which to store the output disk image
     */
    public val s3Prefix: String? = builder.s3Prefix

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): S3ExportConfiguration = Builder().apply(block).build()
    }

    /**
     * All fields start null and build() checks nothing, so an instance with no bucket, role or
     * format can still be built.
     */
    public class Builder {
        public var diskImageFormat: DiskImageFormat? = null
        public var roleName: String? = null
        public var s3Bucket: String? = null
        public var s3Prefix: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: S3ExportConfiguration) : this() {
            this.diskImageFormat = x.diskImageFormat
            this.roleName = x.roleName
            this.s3Bucket = x.s3Bucket
            this.s3Prefix = x.s3Prefix
        }

        @PublishedApi
        internal fun build(): S3ExportConfiguration = S3ExportConfiguration(this)
    }

    /**
     * Prints every field as it is, including the role name and bucket.
     */
    override fun toString(): String = buildString {
        append("S3ExportConfiguration(")
        append("diskImageFormat=$diskImageFormat,")
        append("roleName=$roleName,")
        append("s3Bucket=$s3Bucket,")
        append("s3Prefix=$s3Prefix)")
    }

    /**
     * Fields fold in declaration order with multiplier 31, and a null field adds 0. For example,
     * only s3Bucket = "b" (hash 98) gives 98 after that step, then 31 * 98 = 3038 once s3Prefix is
     * folded in.
     */
    override fun hashCode(): Int {
        var result = diskImageFormat.hashCode()
        result = 31 * result + (roleName.hashCode())
        result = 31 * result + (s3Bucket.hashCode())
        result = 31 * result + (s3Prefix.hashCode())
        return result
    }

    /**
     * Must compare the same fields that hashCode uses. A field added to one but not the other
     * breaks hash-based collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other == null || this::class != other::class) { return false }

        other as S3ExportConfiguration

        if (diskImageFormat != other.diskImageFormat) { return false }
        if (roleName != other.roleName) { return false }
        if (s3Bucket != other.s3Bucket) { return false }
        if (s3Prefix != other.s3Prefix) { return false }

        return true
    }

    /**
     * Returns a copy of this instance with [block] applied to a builder pre-populated from it.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): S3ExportConfiguration = Builder(this).apply(block).build()
}

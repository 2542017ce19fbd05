package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Contains logging configuration values for logs that are stored in Amazon S3.
 */
public class S3Logs private constructor(builder: Builder) {
    /**
     * The name of the Amazon S3 bucket where logs are stored.
     */
    public val s3BucketName: String? = builder.s3BucketName

    /**
     * The Amazon S3 bucket path where logs are stored.
     */
    public val s3KeyPrefix: String? = builder.s3KeyPrefix

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): S3Logs = Builder().apply(block).build()
    }

    /**
     * Both fields default to null and build() does not validate, so either may be absent in the
     * result.
     */
    public class Builder {
        public var s3BucketName: String? = null
        public var s3KeyPrefix: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: S3Logs) : this() {
            this.s3BucketName = x.s3BucketName
            this.s3KeyPrefix = x.s3KeyPrefix
        }

        @PublishedApi
        internal fun build(): S3Logs = S3Logs(this)
    }

    override fun toString(): String = buildString {
        append("S3Logs(")
        append("s3BucketName=$s3BucketName,")
        append("s3KeyPrefix=$s3KeyPrefix)")
    }

    /**
     * Order matters here. A bucket of "a" (hash 97) with no prefix gives 31 * 97 = 3007, while a
     * prefix of "a" with no bucket gives 97.
     */
    override fun hashCode(): Int {
        var result = s3BucketName.hashCode()
        result = 31 * result + (s3KeyPrefix.hashCode())
        return result
    }

    /**
     * Two instances are equal only when both the bucket name and the key prefix match, with null
     * matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other == null || this::class != other::class) { return false }

        other as S3Logs

        if (s3BucketName != other.s3BucketName) { return false }
        if (s3KeyPrefix != other.s3KeyPrefix) { return false }

        return true
    }

    /**
     * Returns a copy of this instance with [block] applied to a builder pre-populated from it.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): S3Logs = Builder(this).apply(block).build()
}

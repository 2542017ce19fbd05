package aws.sdk.kotlin.services.imagebuilder.model

/**
 * <p> Configure the metadata options for the Amazon EC2 instances that are launched to build and test your
 *          AMIs.</p>
 */
class InstanceMetadataOptions private constructor(builder: Builder) {
    /**
     * <p> Limit the number of hops that an instance metadata request can traverse to reach
     *          its destination. </p>
     */
    val httpPutResponseHopLimit: Int? = builder.httpPutResponseHopLimit
    /**
     * <p> Indicates whether a signed token header is required for instance metadata retrieval requests. The
     *          values affect the response as follows: </p>
     *         <ul>
     *             <li>
     *                 <p>  <code>required</code> – When you retrieve the IAM role credentials, version
     *                  2.0 credentials are returned in all cases. </p>
     *             </li>
     *             <li>
     *                 <p>  <code>optional</code> – You can include a signed token header in your request
     *                  to retrieve instance metadata, or you can leave it out. If you include it, version 2.0
     *                  credentials are returned for the IAM role. Otherwise, version 1.0 credentials are returned.</p>
     *             </li>
     *          </ul>
     */
    val httpTokens: String? = builder.httpTokens

    override fun toString(): String = buildString {
        append("InstanceMetadataOptions(")
        append("httpPutResponseHopLimit=$httpPutResponseHopLimit,")
        append("httpTokens=$httpTokens)")
    }

    override fun hashCode(): Int {
        // The Int hop limit is its own hash, and null also hashes to 0, so a null limit and a
        // limit of 0 give the same hash while equals still tells them apart. For example, limit 2
        // with httpTokens null gives 2 * 31 + 0 = 62.
        var result = httpPutResponseHopLimit ?: 0
        result = 31 * result + (httpTokens?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InstanceMetadataOptions

        if (httpPutResponseHopLimit != other.httpPutResponseHopLimit) return false
        if (httpTokens != other.httpTokens) return false

        return true
    }

    /**
     * Copies both fields into a new Builder, so the block changes only what it sets and a new
     * object is returned.
     */
    inline fun copy(block: Builder.() -> Unit = {}): InstanceMetadataOptions = Builder(this).apply(block).build()

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): InstanceMetadataOptions = Builder().apply(block).build()
    }

    class Builder {
        var httpPutResponseHopLimit: Int? = null
        var httpTokens: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: InstanceMetadataOptions) : this() {
            this.httpPutResponseHopLimit = x.httpPutResponseHopLimit
            this.httpTokens = x.httpTokens
        }

        /**
         * The builder's fields are read once, when the object is made, so later changes to the
         * builder do not reach the built object.
         */
        @PublishedApi
        internal fun build(): InstanceMetadataOptions = InstanceMetadataOptions(this)
    }
}

/*
 * Carries the optional AMI settings of one distribution: name, description, KMS key id and target
 * account ids.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * AMI settings of a distribution.
 */
public class AmiDistributionConfiguration private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val kmsKeyId: String? = builder.kmsKeyId
    public val name: String? = builder.name
    /**
     * The list reference is taken from the builder as it stands, and null and an empty list remain
     * distinct values here.
     */
    public val targetAccountIds: List<String>? = builder.targetAccountIds

    public companion object {
        /**
         * invoke applies the block to a fresh Builder and builds at once, so the builder never
         * escapes the call.
         */
        public operator fun invoke(block: Builder.() -> Unit): AmiDistributionConfiguration = Builder().apply(block).build()
    }

    public class Builder {
        public var description: String? = null
        public var kmsKeyId: String? = null
        public var name: String? = null
        public var targetAccountIds: List<String>? = null

        public constructor()

        @PublishedApi
        internal fun build(): AmiDistributionConfiguration = AmiDistributionConfiguration(this)
    }
}

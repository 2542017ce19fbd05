/*
 * Import request whose private constructor copies nine optional fields from a Builder. The
 * companion invoke fills that Builder through the caller's block and then calls build. Only
 * platform is a typed value, while format, type and semanticVersion remain plain strings that are
 * not checked here.
 */
package aws.sdk.kotlin.services.imagebuilder.model

/**
 * Request to import a component.
 */
public class ImportComponentRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    /**
     * data and uri are independent optional strings, and nothing here requires one of them or
     * rejects both.
     */
    public val data: String? = builder.data
    public val description: String? = builder.description
    public val format: String? = builder.format
    public val name: String? = builder.name
    /**
     * A Platform object, or an SdkUnknown when built from text that Platform.fromValue does not
     * match exactly.
     */
    public val platform: Platform? = builder.platform
    public val semanticVersion: String? = builder.semanticVersion
    public val type: String? = builder.type
    public val uri: String? = builder.uri

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ImportComponentRequest = Builder().apply(block).build()
    }

    public class Builder {
        /**
         * Each var starts null, so the request carries only what the block assigns.
         */
        public var clientToken: String? = null
        public var data: String? = null
        public var description: String? = null
        public var format: String? = null
        public var name: String? = null
        public var platform: Platform? = null
        public var semanticVersion: String? = null
        public var type: String? = null
        public var uri: String? = null

        public constructor()

        @PublishedApi
        internal fun build(): ImportComponentRequest = ImportComponentRequest(this)
    }
}

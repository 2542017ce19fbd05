package aws.sdk.kotlin.services.imagebuilder.model

/**
 * <p>A group of fields that configure the instance AMI used by the pipeline to build and test the image.</p>
 */
class InstanceConfiguration private constructor(builder: Builder) {
    /**
     * <p>The block device mappings to apply when creating images from a pipeline.</p>
     */
    val blockDeviceMappings: List<InstanceBlockDeviceMapping>? = builder.blockDeviceMappings
    /**
     * <p>The image provided in the Image Recipe to create images from a pipeline.</p>
     */
    val image: String? = builder.image

    override fun toString(): String = buildString {
        append("InstanceConfiguration(")
        append("blockDeviceMappings=$blockDeviceMappings,")
        append("image=$image)")
    }

    /**
     * A null field counts as 0, and multiplying by 31 makes the order of the fields matter to the
     * result.
     */
    override fun hashCode(): Int {
        var result = blockDeviceMappings?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InstanceConfiguration

        if (blockDeviceMappings != other.blockDeviceMappings) return false
        if (image != other.image) return false

        return true
    }

    /**
     * Starts from a Builder holding this object's two values, so the block sets only the fields it
     * changes and gets back a new object while this one stays as it is.
     */
    inline fun copy(block: Builder.() -> Unit = {}): InstanceConfiguration = Builder(this).apply(block).build()

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): InstanceConfiguration = Builder().apply(block).build()
    }

    class Builder {
        var blockDeviceMappings: List<InstanceBlockDeviceMapping>? = null
        var image: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: InstanceConfiguration) : this() {
            this.blockDeviceMappings = x.blockDeviceMappings
            this.image = x.image
        }

        @PublishedApi
        internal fun build(): InstanceConfiguration = InstanceConfiguration(this)
    }
}

// Stand-in for the runtime: a small working replacement for the members this library calls.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

/**
 * Reads JSON through jackson-core's streaming parser, looking one token ahead where a caller asks
 * what comes next.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val parser = JsonFactory().createParser(payload)
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken? {
        if (peeked == null) peeked = parser.nextToken()
        return peeked
    }

    private fun next(): JsonToken? = peek().also { peeked = null }

    private fun expect(token: JsonToken) {
        val found = next()
        // A token mismatch here throws IllegalStateException from check, whereas the runtime's
        // JSON deserializer throws its DeserializationException; Jackson's own parse errors also
        // come through unwrapped.
        check(found == token) { "expected $token but found $found" }
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        return JsonFieldIterator(descriptor)
    }

    override fun beginList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return this
    }

    override fun beginMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        expect(JsonToken.START_OBJECT)
        return this
    }

    override fun hasNextElement(): Boolean = if (peek() == JsonToken.END_ARRAY) { next(); false } else true

    override fun hasNextEntry(): Boolean = if (peek() == JsonToken.END_OBJECT) { next(); false } else true

    override fun key(): String {
        expect(JsonToken.FIELD_NAME)
        return parser.currentName()
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeString(): String {
        next()
        return checkNotNull(parser.valueAsString) { "expected a string but found ${parser.currentToken}" }
    }

    override fun deserializeInt(): Int {
        next()
        return parser.intValue
    }

    override fun deserializeBoolean(): Boolean {
        next()
        return parser.booleanValue
    }

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    private inner class JsonFieldIterator(private val descriptor: SdkObjectDescriptor) :
        Deserializer.FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {

        override fun findNextFieldIndex(): Int? {
            if (peek() == JsonToken.END_OBJECT) {
                next()
                return null
            }
            val name = key()
            return descriptor.fields.find { it.serialName == name }?.index ?: UNKNOWN_FIELD
        }

        override fun skipValue() {
            next()
            parser.skipChildren()
        }
    }

    private companion object {
        const val UNKNOWN_FIELD = Int.MIN_VALUE
    }
}

/*
 * Calls the per-structure document functions directly with the JSON serializer and deserializer.
 * S3Logs and S3ExportConfiguration are written, matched against an exact JSON string and read back
 * equal to the input. ComponentParameterDetail is only read.
 */
package aws.sdk.kotlin.services.imagebuilder.transform

import aws.sdk.kotlin.services.imagebuilder.model.DiskImageFormat
import aws.sdk.kotlin.services.imagebuilder.model.S3ExportConfiguration
import aws.sdk.kotlin.services.imagebuilder.model.S3Logs
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DocumentFunctionsTest {
    /**
     * roundTrip writes value into a fresh JsonSerializer. It returns the decoded JSON text, for
     * checking the wire format, together with the value read back from those same bytes, for
     * checking equality.
     */
    private fun <T> roundTrip(value: T, write: (Serializer, T) -> Unit, read: (Deserializer) -> T): Pair<String, T> {
        val bytes = JsonSerializer().also { write(it, value) }.toByteArray()
        return bytes.decodeToString() to read(JsonDeserializer(bytes))
    }

    @Test
    fun `S3Logs and S3ExportConfiguration survive a round trip`() {
        val logs = S3Logs { s3BucketName = "b"; s3KeyPrefix = "logs/" }
        val (logsJson, logsBack) = roundTrip(logs, ::serializeS3LogsDocument, ::deserializeS3LogsDocument)
        assertEquals("""{"s3BucketName":"b","s3KeyPrefix":"logs/"}""", logsJson)
        assertEquals(logs, logsBack)

        val export = S3ExportConfiguration { diskImageFormat = DiskImageFormat.Raw; roleName = "r"; s3Bucket = "b"; s3Prefix = "p/" }
        val (exportJson, exportBack) = roundTrip(export, ::serializeS3ExportConfigurationDocument, ::deserializeS3ExportConfigurationDocument)
        // roleName is written before diskImageFormat although the builder sets diskImageFormat
        // first, so the serializer's own order decides it. DiskImageFormat.Raw goes out as "RAW".
        assertEquals("""{"roleName":"r","diskImageFormat":"RAW","s3Bucket":"b","s3Prefix":"p/"}""", exportJson)
        assertEquals(export, exportBack)
    }

    @Test
    fun `ComponentParameterDetail is read`() {
        // defaultValue is a JSON string array and must come back as a list of strings in the same
        // order.
        val json = """{"name":"n","type":"string","description":"d","defaultValue":["a","b"]}"""
        val detail = deserializeComponentParameterDetailDocument(JsonDeserializer(json.encodeToByteArray()))
        assertEquals(listOf("n", "string", "d"), listOf(detail.name, detail.type, detail.description))
        assertEquals(listOf("a", "b"), detail.defaultValue)
    }
}

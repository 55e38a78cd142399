/*
 * Gathers three unrelated roles, each casting the shared event field to its own type. The image
 * analysis callback copies each frame into a single reusable buffer, rotates it when needed,
 * decodes it, and publishes the result or null to a view model. apply registers a capture listener
 * on the camera control and wraps its completer in a timeout resolver, and map applies a wrapped
 * function. execute POSTs a gzipped JSON body over HttpURLConnection: it turns connection and
 * encoding failures into 500 or 400 responses, returns redirects with their Location, and for a
 * 200 reads a wait time from the body.
 */
package app.internal

import android.util.Log

import androidx.camera.camera2.internal.b1_2
import androidx.camera.camera2.internal.d2_2
import androidx.camera.camera2.internal.f1_2
import androidx.camera.camera2.internal.u_2
import androidx.camera.core.impl.utils.executor.SequentialExecutor
import androidx.camera.core.k0_2
import androidx.camera.core.q1_2
import androidx.camera.lifecycle.d_2
import androidx.concurrent.futures.CallbackToFutureAdapter

import app.arch.Mapper
import app.futures.FuturesAdapter
import app.futures.TimeoutFutureResolver
import app.image.ImageUtils
import app.json.JsonEncoderContext
import app.logging.TransportLog
import app.model.ServerResponse
import app.transport.TransportBackend

import com.google.common.util.concurrent.q_2
import com.google.firebase.encoders.EncodingException

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class TransportRequestHandler(@JvmField val event:Any?):k0_2.a_2,FuturesAdapter,Mapper {
    override fun a(image: q1_2) {
        val controller = event as CameraScanController
        // A skipped frame is still closed, and the early return leaves the later close unreached.
        if (!controller.analyzeEnabled || controller.analyzePaused) {
            image.close()
            return
        }
        val decoder = controller.frameDecoder
        if(decoder!=null){
            val resultHandler = controller.resultHandler
            val queue = decoder.bufferQueue
            val allocated = decoder.bufferAllocated
            // One buffer is added per allocation cycle. A 640x480 frame gives size 307200, plus
            // 307200 / 4 * 2 = 153600, for 460800 bytes in all.
            if (!allocated.get()) {
                val size = image.g * image.f
                // Room for the luminance plane plus the interleaved chroma samples
                queue.add(ByteArray(size / 4 * 2 + size))
                allocated.set(true)
            }
            // While the buffer is out of the queue, poll returns null and the frame is dropped,
            // then closed.
            val bytes = queue.poll() as ByteArray?
            if (bytes != null) {
                try {
                    val rotationDegrees: Int = image.e.d()
                    val width: Int = image.f
                    val height: Int = image.g
                    ImageUtils.fillBytes(image, bytes)
                    // At 90 or 270 degrees the width and height handed to the decoder are swapped.
                    val result = when (rotationDegrees) {
                        90, 270 -> {
                            // Rotate the luminance data by 90 degrees before decoding
                            val rotated = ByteArray(bytes.size)
                            for (y in 0 until height) {
                                for (x in 0 until width) {
                                    // Pixel (x, y) lands at row x, column height - 1 - y; with
                                    // width 4 and height 2, (0, 0) goes to index 1 and (3, 1) to
                                    // index 6. Only the first width * height bytes are copied, so
                                    // the rest of rotated stays zero.
                                    rotated[x * height + height - y - 1] = bytes[x + y * width]
                                }
                            }
                            decoder.decode(height, width, rotated)
                        }
                        else -> decoder.decode(width, height, bytes)
                    }
                    // On a hit, the buffer is not put back and allocated is cleared, so the next
                    // frame adds a fresh one. On a miss, the buffer returns to the queue and null
                    // is posted.
                    if (result!=null){
                        allocated.set(false)
                        resultHandler.viewModel.scanResult.k(AuthView(result))
                    }else{
                        queue.add(bytes)
                        resultHandler.viewModel.scanResult.k(null)
                    }

                }catch (e:Exception){
                    queue.add(bytes)
                    resultHandler.viewModel.scanResult.k(null)
                }
            }
        }

        image.close()
    }

    override fun apply(input: Any?): q_2<*> {
        val state = event as f1_2.h_2
        val timeoutNanos = f1_2.h_2.g
        val scheduler: ScheduledExecutorService = state.e
        val cameraControl: u_2 = state.a
        val checker = d2_2()
        // With timeoutNanos 2_000_000_000, toMillis is 2000.
        val toMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
        val listener = f1_2.f_2(checker)
        cameraControl.m(listener)
        val removeTask = b1_2(0, cameraControl, listener)
        val executor: SequentialExecutor = cameraControl.c
        val completer = listener.b
        // The b1_2 task, built from the same control and listener that m received, is handed to
        // the completer together with the control's sequential executor.
        completer.b.b(removeTask, executor)
        return CallbackToFutureAdapter.a(TimeoutFutureResolver(completer, scheduler, toMillis))
    }

    @Suppress("UNCHECKED_CAST")
    override fun map(input: Any?): Any {
        // The wrapped function must return a d_2, or the cast throws.
        return (event as (Any?) -> Any?)(input) as d_2
    }

    @Throws(IOException::class)
    fun execute(input: TransportBackend.Request): TransportBackend.Response {
        val backend = event as TransportBackend
        val url = input.url
        val logSource = TransportLog.tagFor("CctTransportBackend")
        val logMsg = "Making request to: %s"
        if (Log. isLoggable(logSource, Log. INFO)) {
            Log. i(logSource,String.format(logMsg, url))
        }
        var connection: HttpURLConnection? = null
        connection = url.openConnection() as HttpURLConnection
        with(connection!!) {
            // The connect timeout is fixed at 30 s, while the read timeout comes from the backend.
            connectTimeout = 30000
            readTimeout = backend.readTimeout
            doOutput = true
            // Redirects are not followed here; they go back to the caller with their Location.
            instanceFollowRedirects = false
            requestMethod = "POST"
            setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
            setRequestProperty("Content-Encoding", "gzip")
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Accept-Encoding", "gzip")
            val apiKey = input.apiKey
            // The API key header is sent only when the request has one.
            if(apiKey!=null){
                setRequestProperty("X-Goog-Api-Key", apiKey)
            }
            val output_2: OutputStream
            // getOutputStream opens the connection. ConnectException and UnknownHostException are
            // subclasses of IOException, so they must be caught before it to map to 500 instead of
            // 400.
            try {
                output_2 = this.getOutputStream()
            }catch (e:ConnectException){
                TransportLog.error(
                    "CctTransportBackend",
                    "Couldn't open connection, returning with 500",
                    e
                )
                return TransportBackend.Response(
                    500,
                    null,
                    0
                )
            }
            catch (e: UnknownHostException){
                TransportLog.error(
                    "CctTransportBackend",
                    "Couldn't open connection, returning with 500",
                    e
                )
                return TransportBackend.Response(
                    500,
                    null,
                    0
                )
            } catch (e: EncodingException) {
                TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                return TransportBackend.Response(
                    400,
                    null,
                    0
                )
            } catch (e2: IOException) {
                TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2)
                return TransportBackend.Response(
                    400,
                    null,
                    0
                )
            }
            try {
                // The JSON writer is flushed before the streams close, so buffered text reaches
                // the gzip stream before use closes it and its trailer is written.
                output_2.use { output ->
                    GZIPOutputStream(output).use { gzipOutput ->
                        val config = backend.encoder.config
                        val writer = JsonEncoderContext(
                            BufferedWriter(OutputStreamWriter(gzipOutput)),
                            config.objectEncoders,
                            config.valueEncoders,
                            config.fallbackEncoder,
                            config.ignoreNullValues
                        )
                        writer.encode(input.body)
                        writer.endObject()
                        writer.jsonWriter.flush()
                    }
                }
            } catch (e: ConnectException) {
                TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                return TransportBackend.Response(
                    500,
                    null,
                    0
                )
            } catch (e: UnknownHostException) {
                TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                return TransportBackend.Response(
                    500,
                    null,
                    0
                )
            } catch (e: EncodingException) {
                TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                return TransportBackend.Response(
                    400,
                    null,
                    0
                )
            } catch (e2: IOException) {
                TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2)
                return TransportBackend.Response(
                    400,
                    null,
                    0
                )
            }

            // The body is fully sent before the status is read.
            val responseCode = getResponseCode()
            val s = TransportLog.tagFor("CctTransportBackend")
            if (Log. isLoggable(s, Log. INFO)) {
                Log. i(s,String.format("Status Code: %d", responseCode))
            }
            TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
            TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
            // 301, 302 and 307 carry the Location header as the redirect URL, with a wait time of
            // 0.
            if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == 307) {
                return TransportBackend.Response(
                    responseCode,
                    URL(getHeaderField("Location")),
                    0
                )
            }
            // Any other status except 200 is returned with no URL and a wait time of 0.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return TransportBackend.Response(
                    responseCode,
                    null,
                    0
                )
            }
            // The body is unzipped only when the response says gzip, and the parsed waitMillis
            // becomes the response's third value.
            getInputStream().use { inputStream ->
                val inputStream2 =
                    if ("gzip" == getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                inputStream2.use { stream ->
                    val reader = BufferedReader(InputStreamReader(stream))
                    return TransportBackend.Response(
                        responseCode,
                        null,
                        ServerResponse.parse(reader).waitMillis
                    )
                }
            }
        }
    }
}

/*
 * Defines the callbacks through which per-stream events (request headers, response headers, body
 * data and resets) are delivered, keyed by stream id, plus a shared handler that accepts every
 * event and does nothing else.
 */
package http2

import app.bytes.BufferedSource

interface StreamHandler {
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean
    fun onReset(streamId: Int, errorCode: ErrorCode)
    companion object {
        @JvmField
        val NO_OP: StreamHandler = NoOpStreamHandler()

        private class NoOpStreamHandler : StreamHandler {
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
                return true
            }

            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // The body bytes must still be consumed so the source moves past this frame's
                // payload; skipping byteCount discards them.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onReset(streamId: Int, errorCode: ErrorCode) {}

        }
    }
}

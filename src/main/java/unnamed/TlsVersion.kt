package unnamed

/** A version of Transport Layer Security (TLS). */
enum class TlsVersion(
    /** The java name of this TLS version. Always starts with "TLS" or "SSL". */
    val javaName: String
) {
    /**
     * Entries are listed newest first.
     */
    TLS_1_3("TLSv1.3"),
    TLS_1_2("TLSv1.2"),
    TLS_1_1("TLSv1.1"),
    TLS_1_0("TLSv1"),
    SSL_3_0("SSLv3"),
    ;

    companion object {
        /**
         * Maps a Java protocol name back to its constant. Any other string, including one that
         * differs only in case, throws IllegalArgumentException.
         */
        fun forJavaName(javaName: String): TlsVersion {
            return when (javaName) {
                "TLSv1.3" -> TLS_1_3
                "TLSv1.2" -> TLS_1_2
                "TLSv1.1" -> TLS_1_1
                "TLSv1" -> TLS_1_0
                "SSLv3" -> SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }
        }
    }
}

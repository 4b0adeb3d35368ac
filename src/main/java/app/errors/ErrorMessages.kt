package app.errors

/** Names of a show's items, as the catalogue forms them. */
object ErrorMessages {
    /**
     * The url of the item named [content] (an episode or season code, such as s01e02) of the show
     * at [showUrl]: the show's url, then the code in capitals.
     */
    fun codeForShow(showUrl: String, content: String): String = "$showUrl/${content.uppercase()}"
}

/** The key of the program that holds the item at this url: the url up to its last part. */
fun String.toProgramKey(): String = substringBeforeLast('/')

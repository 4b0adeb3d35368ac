/*
 * Turns flat maps of "contextData.*" keys into an XML request for the Adobe Data Insertion API,
 * sends it through the repository, and logs the outcome. Both public entry points read the visitor
 * ID and report suite, then fill one of two near-identical templates: a page hit or a link hit.
 * Each template gets an optional nested page or media element, built from a second map. Every
 * value taken from the maps passes through escapeXml. A Failure result is only logged at ERROR
 * level and never reaches the caller.
 */
package analytics.adobe

import adobe.result.Try
import app.analytics.visitor.AnalyticIdsService
import com.syvetro.fx.core.models.LogLevel
import adobe.AdobeConfiguration
import adobe.AdobeDataInsertionRepository
import logging.Logger

class AdobeDataInsertionServiceImpl(
    private val logger: Logger,
    private val analyticIdsService: AnalyticIdsService,
    private val adobeDataInsertionRepository: AdobeDataInsertionRepository,
    private val configuration: AdobeConfiguration
) : AdobeDataInsertionService {
    companion object {
        /**
         * The simple class name, used as the log tag by both send methods.
         */
        private val TAG = AdobeDataInsertionServiceImpl::class.java.simpleName
    }

    /**
     * & must be replaced first, or the & in &lt; would be escaped again to &amp;lt;. Example:
     * a<b&c becomes a&lt;b&amp;c.
     */
    private fun escapeXml(value: String): String {
        // Only &, < and > are replaced, which is enough for element text; quotes are left alone
        // because no value here is written into an attribute.
        return value.replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
    }

    /**
     * Wraps the media map in a <media> element placed after <user>, or gives nothing when the map
     * is empty.
     */
    private fun mediaXml(data: Map<String, String>): String {
        return buildNodeXml(data, "media")
    }

    // Builds a child element of <contextData> with one escaped element per entry; empty map gives no element.
    private fun buildNodeXml(nodeData: Map<String, String>, node: String): String {
        // Returning "" lets the templates' "</user>${...}" end right at </user>, with no empty
        // element.
        if (nodeData.isEmpty()) return ""

        // The leading newline puts the element on its own line after </user>, since the template
        // interpolates it directly after that closing tag.
        val builder = StringBuilder("\n       <$node>\n")
        nodeData.entries.forEach { (key, value) ->
            builder.append("            <")
            // Keys are written raw as element names, so each must already be a valid XML name. For
            // example, {"page.name" to "Home & Away"} yields <page.name>Home &amp;
            // Away</page.name>.
            builder.append(key)
            builder.append(">")
            builder.append(escapeXml(value))
            builder.append("</")
            builder.append(key)
            builder.append(">\n")
        }
        builder.append("        </$node>")

        return builder.toString()
    }

    /**
     * Builds a link hit (linkType o, hit type link), and writes the escaped linkName twice: at top
     * level and under hit/name.
     */
    private fun buildMediaRequest(
        data: Map<String, String>,
        linkName: String,
        reportSuiteId: String,
        visitorId: String,
        mediaData: Map<String, String>
    ): String {
        // The first line starts at column 0, so trimIndent finds a minimum indent of 0. It only
        // drops the trailing whitespace-only line before the closing quotes, and all interior
        // indentation is kept.
        return """<?xml version="1.0" encoding="UTF-8"?>
<request>
    <sc_xml_ver>1.0</sc_xml_ver>
    <reportSuiteID>${reportSuiteId}</reportSuiteID>
    <visitorID>${visitorId}</visitorID>
    <linkType>o</linkType>
    <linkURL>true</linkURL>
    <linkName>${escapeXml(linkName)}</linkName>
    <contextData>
        <a>
            <AppId>${contextValue(data, "contextData.a.AppId")}</AppId>
            <DeviceName>${contextValue(data, "contextData.a.DeviceName")}</DeviceName>
        </a>
        <app>
            <name>${contextValue(data, "contextData.app.name")}</name>
            <version>${contextValue(data, "contextData.app.version")}</version>
        </app>
        <device>
            <type>Set-top Box</type>
            <manufacturer>${contextValue(data, "contextData.device.manufacturer")}</manufacturer>
            <model>${contextValue(data, "contextData.device.model")}</model>
            <version>${contextValue(data, "contextData.device.version")}</version>
            <geo>
                <city>${contextValue(data, "contextData.device.geo.city")}</city>
                <country>${contextValue(data, "contextData.device.geo.country")}</country>
                <region>${contextValue(data, "contextData.device.geo.region")}</region>
                <fsa>${contextValue(data, "contextData.device.geo.fsa")}</fsa>
                <timezone>${contextValue(data, "contextData.device.geo.timezone")}</timezone>
            </geo>
        </device>
        <hit>
            <type>link</type>
            <name>${escapeXml(linkName)}</name>
        </hit>
        <user>
            <rcid>${contextValue(data, "contextData.user.rcid")}</rcid>
            <planIds>${contextValue(data, "contextData.user.planIds")}</planIds>
        </user>${mediaXml(mediaData)}
    </contextData>
</request>
        """.trimIndent()
    }

    /**
     * Wraps the page map in a <page> element, or gives nothing when the map is empty.
     */
    private fun pageXml(pageData: Map<String, String>): String {
        return buildNodeXml(pageData, "page")
    }

    /**
     * Same context layout as the media request, but with a top-level pageName instead of the link
     * fields, and hit type page.
     */
    private fun buildPageRequest(
        data: Map<String, String>,
        pageName: String,
        reportSuiteId: String,
        visitorId: String,
        pageData: Map<String, String>
    ): String {
        return """<?xml version="1.0" encoding="UTF-8"?>
<request>
    <sc_xml_ver>1.0</sc_xml_ver>
    <reportSuiteID>${reportSuiteId}</reportSuiteID>
    <visitorID>${visitorId}</visitorID>
    <pageName>${escapeXml(pageName)}</pageName>
    <contextData>
        <a>
            <AppId>${contextValue(data, "contextData.a.AppId")}</AppId>
            <DeviceName>${contextValue(data, "contextData.a.DeviceName")}</DeviceName>
        </a>
        <app>
            <name>${contextValue(data, "contextData.app.name")}</name>
            <version>${contextValue(data, "contextData.app.version")}</version>
        </app>
        <device>
            <type>Set-top Box</type>
            <manufacturer>${contextValue(data, "contextData.device.manufacturer")}</manufacturer>
            <model>${contextValue(data, "contextData.device.model")}</model>
            <version>${contextValue(data, "contextData.device.version")}</version>
            <geo>
                <city>${contextValue(data, "contextData.device.geo.city")}</city>
                <country>${contextValue(data, "contextData.device.geo.country")}</country>
                <region>${contextValue(data, "contextData.device.geo.region")}</region>
                <fsa>${contextValue(data, "contextData.device.geo.fsa")}</fsa>
                <timezone>${contextValue(data, "contextData.device.geo.timezone")}</timezone>
            </geo>
        </device>
        <hit>
            <type>page</type>
        </hit>
        <user>
            <rcid>${contextValue(data, "contextData.user.rcid")}</rcid>
            <planIds>${contextValue(data, "contextData.user.planIds")}</planIds>
        </user>${pageXml(pageData)}
    </contextData>
</request>
        """.trimIndent()
    }

    /**
     * A missing key yields an empty element rather than leaving it out. For example, data without
     * "contextData.device.geo.fsa" produces <fsa></fsa>.
     */
    private fun contextValue(data: Map<String, String>, key: String): String {
        return data[key]?.let { escapeXml(it) } ?: ""
    }

    override suspend fun sendPageTracking(
        data: Map<String, String>,
        pageData: Map<String, String>
    ) {
        val visitorId = analyticIdsService.visitorId
        val reportSuiteId = configuration.adobeReportSuite
        // An absent "page.name" gives an empty <pageName>. When present, the same entry is also
        // written again inside the <page> element by pageXml.
        val pageName = pageData["page.name"] ?: ""

        val xmlBody =
            buildPageRequest(data, pageName, reportSuiteId, visitorId, pageData)

        // The repository result is only logged, and the caller gets Unit whether the send
        // succeeded or failed.
        when (val result = adobeDataInsertionRepository.sendRequest(xmlBody)) {
            is Try.Success -> {
                logger.log(
                    LogLevel.DEBUG,
                    TAG,
                    "Event was sent to Adobe Insertion Api server"
                )
            }
            is Try.Failure ->
                logger.log(
                    LogLevel.ERROR,
                    TAG,
                    "Error sending event to Adobe Insertion Api server. Message = ${result.exception.message}"
                )
        }
    }

    /**
     * linkName comes from the caller rather than from mediaData, and an empty mediaData leaves out
     * the <media> element.
     */
    override suspend fun sendMediaTracking(
        linkName: String,
        data: Map<String, String>,
        mediaData: Map<String, String>
    ) {
        val visitorId = analyticIdsService.visitorId

        // The report suite is read from configuration on every call, so a change in configuration
        // applies to the next event.
        val xmlBody = buildMediaRequest(data, linkName, configuration.adobeReportSuite, visitorId, mediaData)

        // Handled exactly like the page request: success is logged at DEBUG level, and a failure
        // message is logged at ERROR level.
        when (val result = adobeDataInsertionRepository.sendRequest(xmlBody)) {
            is Try.Success -> {
                logger.log(
                    LogLevel.DEBUG,
                    TAG,
                    "Event was sent to Adobe Insertion Api server"
                )
            }
            is Try.Failure ->
                logger.log(
                    LogLevel.ERROR,
                    TAG,
                    "Error sending event to Adobe Insertion Api server. Message = ${result.exception.message}"
                )
        }
    }
}

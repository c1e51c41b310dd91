/*
 * Body of a HAR log in format version "1.2". Each transaction becomes one HarEntry in list order,
 * while browser, pages and comment always stay null. equals compares all six fields, so the order
 * of entries matters.
 */
package har

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName
import harlog.Browser
import harlog.Creator
import harlog.HarEntry

class Log(
    transactions: List<HttpTransaction>,
    creator: Creator
) {
    @SerializedName("version")
    private val version: String = "1.2"

    @SerializedName("creator")
    private val creator: Creator = creator

    @SerializedName("browser")
    private val browser: Browser? = null

    @SerializedName("pages")
    private val pages: List<Any>? = null

    /**
     * The order of the transactions is kept, so the same transactions in a different order give a
     * different, unequal log.
     */
    @SerializedName("entries")
    private val entries: List<HarEntry> = transactions.map(::HarEntry)

    @SerializedName("comment")
    private val comment: String? = null

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Log -> false
            version != other.version -> false
            creator != other.creator -> false
            browser != other.browser -> false
            pages != other.pages -> false
            entries != other.entries -> false
            comment != other.comment -> false
            else -> true
        }
    }

    /**
     * Combines the fields with the multiplier 31, and null fields contribute 0, which keeps the
     * hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + creator.hashCode()
        result = 31 * result + (browser?.hashCode() ?: 0)
        result = 31 * result + (pages?.hashCode() ?: 0)
        result = 31 * result + entries.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Log(version=$version, creator=$creator, browser=$browser, pages=$pages, entries=$entries, comment=$comment)"
    }
}

/*
 * Root of the exported HAR document. Gson serializes it as one "log" object built from the
 * transactions and creator, and equality and hashing delegate to that log.
 */
package har

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName
import harlog.Creator

class Har(transactions: List<HttpTransaction>, creator: Creator) {
    @SerializedName("log")
    private val log = Log(transactions, creator)

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Har -> false
            else -> log == other.log
        }
    }

    override fun hashCode(): Int = log.hashCode()

    override fun toString(): String = "Har(log=$log)"
}

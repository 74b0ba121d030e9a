package network.rx

/**
 * Outcome of an API call as the request helpers read it (BaseResponse implements it).
 */
interface ApiResult {
    val isSuccess: Boolean
    val errorMessage: String
    fun getErrorMessage(defMessage: String): String
}

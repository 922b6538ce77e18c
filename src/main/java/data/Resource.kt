/*
 * The two result cases, which a caller tells apart with when or an is check.
 */
package data

/**
 * What a repository hands its view model: the data, or the failure. An Error still carries data
 * (null when there is none) so that a screen can keep showing what it had beside the cause.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    /**
     * throwable is non-null, so an Error always carries its cause.
     */
    data class Error<out T>(val data: T?, val throwable: Throwable) : Resource<T>()
}

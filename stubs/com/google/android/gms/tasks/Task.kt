// Stand-in for Play services' Task (Google's own repository can't be reached): a result or an
// exception that is already there when the task is handed out; listeners run at once.
package com.google.android.gms.tasks

class Task<T> private constructor(
    private val value: T?,
    val exception: Exception?
) {
    val isSuccessful: Boolean
        get() = exception == null

    val result: T?
        get() = exception?.let { throw RuntimeException(it) } ?: value

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    companion object {
        fun <T> forResult(value: T): Task<T> = Task(value, null)
        fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
    }
}

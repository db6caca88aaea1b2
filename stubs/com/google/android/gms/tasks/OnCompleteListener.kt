// Stand-in for Play services' OnCompleteListener (see Task.kt beside it).
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

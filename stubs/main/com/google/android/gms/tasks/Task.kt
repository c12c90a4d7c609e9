// Stand-in for Google Play services' Tasks API, as Firebase Cloud Messaging's client hands it out: the members of
// com.google.android.gms.tasks.Task that the app calls. A task here is already complete.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T>(private val value: T?, val exception: Exception? = null) {
    val isSuccessful: Boolean get() = exception == null
    val result: T? get() = value

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}

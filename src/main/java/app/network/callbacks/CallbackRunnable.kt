package app.network.callbacks

import okhttp3.Response
import retrofit2.Callback
import retrofit2.`DefaultCallAdapterFactory$ExecutorCallbackCall$1`

/**
 * One Runnable carries three tasks. kind, set by the constructor, decides how target, callback and
 * result are cast in run.
 */
class CallbackRunnable : Runnable {
  val target: Any
  val callback: Any
  val result: Any

  // Selects which task runs
  val kind: Int

  constructor(target: Response, callback: (String) -> Unit, result: (Throwable) -> Unit) {
    this.kind = 0
    this.target = target
    this.callback = callback
    this.result = result
  }

  constructor(target: `DefaultCallAdapterFactory$ExecutorCallbackCall$1`, callback: Callback<*>, result: Throwable) {
    this.kind = 1
    this.target = target
    this.callback = callback
    this.result = result
  }

  override fun run() {
    when (kind) {
      0 -> {
        val response = target as Response
        val success = callback as (String) -> Unit
        val error = result as (Throwable) -> Unit

        if (response.isSuccessful) {
          // An OkHttp body can be read only once. A null body reaches success as an empty string.
          val body = response.body?.string()
          success.invoke(body ?: "")
        }
        else {
          // The error body text becomes the exception message, which is null when there is no
          // body.
          error.invoke(Exception(response.body?.string()))
        }
      }
      1 -> {
        val executorCallbackCall = target as `DefaultCallAdapterFactory$ExecutorCallbackCall$1`
        val callback = callback as Callback<*>
        val error = result as Throwable

        `DefaultCallAdapterFactory$ExecutorCallbackCall$1`.a(executorCallbackCall, callback, error)
      }else -> {
        // Only kind 2 reaches here, so result must be a retrofit2.Response, not a Throwable.
        val executorCallbackCall = target as `DefaultCallAdapterFactory$ExecutorCallbackCall$1`
        val callback = callback as Callback<*>
        val response = result as retrofit2.Response<*>

        `DefaultCallAdapterFactory$ExecutorCallbackCall$1`.b(executorCallbackCall, callback, response)
      }
    }
  }

  constructor(target: `DefaultCallAdapterFactory$ExecutorCallbackCall$1`, callback: Callback<*>, result: retrofit2.Response<*>) {
    this.kind = 2
    this.target = target
    this.callback = callback
    this.result = result
  }
}

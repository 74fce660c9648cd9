package dispatch2

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.motion.widget.ViewTransition
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.components.LazySet
import com.google.firebase.components.OptionalProvider
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.inject.Provider
import com.lorvevia.b2b.custom.BlurLayout
import java.io.IOException

/**
 * Runs one of several unrelated tasks chosen by kind. Each public constructor fixes kind together
 * with the argument types, which keeps the casts in run valid.
 */
class TaskRunnable private constructor(private val kind:Int,private val results:Any,private val outputDims:Any): Runnable {

    /**
     * [kind] selects the task to run:
     * 0 view transition, 1 job finish, 2 optional provider, 3 lazy set,
     * 4 event dispatch, 5 blurred bitmap, 6 and 7 failure callbacks.
     */
    constructor(results: ViewTransition,outputDims:Array<View>):this(0,results,outputDims)

    constructor(results: JobInfoSchedulerService,outputDims: JobParameters):this(1,results,outputDims)

    constructor(results: OptionalProvider<*>,outputDims: Provider<*>):this(2,results,outputDims)

    constructor(results: LazySet<*>,outputDims: Provider<*>):this(3,results,outputDims)

    constructor(results: Map.Entry<*,*>,outputDims: Event<*>):this(4,results,outputDims)

    constructor(results: BlurLayout,outputDims: Bitmap):this(5,results,outputDims)

    constructor(results: (Exception)->Unit,outputDims: Exception):this(6,results,outputDims)

    constructor(results: (IOException)->Unit,outputDims: IOException):this(7,results,outputDims)

    override fun run() {
        // Any kind other than 0 to 6 is handled as the IOException callback, which is kind 7.
        when(kind){
            0->{
                val viewTransitions = results as ViewTransition
                val resultObject = outputDims as Array<View>
                ViewTransition.a(viewTransitions, resultObject)
            }
            1->{
                val asyncTask =  results as JobInfoSchedulerService
                val params =     outputDims as JobParameters
                // false finishes the job without asking for it to be rescheduled.
                asyncTask.jobFinished(params,false)
            }
            2->{
                val optionalProvider = results as OptionalProvider<Any?>
                val depProvider = outputDims as Provider<Any?>
                // the provider can only be set once
                if (optionalProvider.b !== OptionalProvider.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The swap happens under the lock and the handler is called after it is released,
                // so the handler never runs while holding it.
                val handler = synchronized(optionalProvider) {
                    val pending = optionalProvider.a
                    optionalProvider.a = null
                    optionalProvider.b = depProvider
                    pending
                }
                handler.handle(depProvider)
            }
            3->{
                val lazySet = results as LazySet<Any?>
                val provider = outputDims as Provider<Any?>
                // Under the lock, providers are queued in a while b is null. Once b exists, each
                // provider is resolved at once and its value is added to b.
                synchronized(lazySet) {
                    if (lazySet.b == null) {
                        lazySet.a.add(provider);
                    } else {
                        lazySet.b.add(provider.get());
                    }
                }
            }
            4->{
                // The entry's key is cast to the handler that receives the event.
                val iEntry = results as Map.Entry<*, *>
                val event = outputDims as Event<Any?>

                (iEntry.key as EventHandler<Any?>).handle(event)
            }
            5->{
                val blurLayout = results as BlurLayout
                val bitmap = outputDims as Bitmap

                // blurImageView must be set by now, or !! throws NullPointerException.
                blurLayout.blurImageView!!.setImageBitmap(bitmap)
            }
            6->{
                // The exception is passed to its callback on whichever thread runs this task.
                val exception = results as (Exception)->Unit
                val response = outputDims as Exception

                exception(response)
            }
            else->{
                val exception = results as (IOException)->Unit
                val response = outputDims as IOException

                exception(response)
            }
        }
    }
}

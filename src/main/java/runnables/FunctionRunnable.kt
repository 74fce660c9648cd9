/*
 * Wraps a lambda as a Runnable; every kind value runs it.
 */
package runnables

class FunctionRunnable(private val runnable: () -> Unit,private val kind: Int):Runnable {

    override fun run() {
        when(kind){
            0-> runnable()
            else-> runnable()
        }
    }

}

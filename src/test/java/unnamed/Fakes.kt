package unnamed

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/**
 * A fake view or navigator: a call named in [answers] returns that value, every other call is
 * recorded by name in [calls]. A fake view's lifecycle is resumed.
 */
inline fun <reified T> fake(calls: MutableList<String>, vararg answers: Pair<String, Any>): T {
    val answered = answers.toMap()
    lateinit var lifecycle: LifecycleRegistry
    val fake = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "getLifecycle" -> lifecycle
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            in answered -> answered[method.name]
            else -> null.also { calls += method.name }
        }
    } as T
    if (fake is LifecycleOwner) lifecycle = LifecycleRegistry(fake).apply { currentState = Lifecycle.State.RESUMED }
    return fake
}

/**
 * Runs the main looper, where the results of background calls arrive, until [name] is the last
 * call recorded (ten seconds at most).
 */
fun awaitLast(calls: List<String>, name: String) {
    val end = System.currentTimeMillis() + 10_000
    while (calls.lastOrNull() != name && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

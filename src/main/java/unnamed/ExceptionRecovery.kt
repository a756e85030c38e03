/*
 * Makes a new throwable of the same class as a given one, carrying its message or cause; null
 * means no copy could be made. Each class's copier is chosen once by reflection and kept in a
 * weak-keyed cache behind a read-write lock. A class qualifies only if it declares no instance
 * fields beyond Throwable's own and has a public constructor of a shape findExceptionFactory
 * accepts.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.CopyableThrowable

@Suppress("UNCHECKED_CAST")
object ExceptionRecovery {
    /**
     * Failed classes are stored too, mapped to the two discard objects, so a cache hit can still
     * yield null.
     */
    private val factoryCache = WeakHashMap<Class<out Throwable>, (Throwable) -> Throwable?>()
    private val cacheLock = ReentrantReadWriteLock()

    /**
     * If Throwable's fields cannot be counted this is -1, which matches no count, so only
     * CopyableThrowable types can then be copied.
     */
    private val baseFieldCount = safeFieldCount(Throwable::class.java, default = -1)

    @JvmStatic
    fun <E : Throwable> recoverStackTrace(throwable: E): E? {
        // These types copy themselves; a throwing createCopy gives null, and the cache is neither
        // read nor filled.
        if (throwable is CopyableThrowable<*>) {
            return runCatching { throwable.createCopy() }.getOrNull() as? E
        }

        val factory = cacheLock.read {
            factoryCache[throwable.javaClass]
        }
        if (factory != null) {
            return factory(throwable) as? E
        }

        // Exceptions with extra instance fields cannot be copied safely
        if (baseFieldCount != safeFieldCount(throwable.javaClass, default = 0)) {
            // Caching the refusal means the field walk runs once per class.
            cacheLock.write {
                factoryCache[throwable.javaClass] = DiscardNullFunction
            }
            return null
        }

        val constructors = throwable.javaClass.constructors
            .sortedWith { first, second -> second.parameterTypes.size.compareTo(first.parameterTypes.size) }

        // Constructors are tried from most to fewest parameters, so (String, Throwable) wins over
        // (String) or no arguments.
        var exceptionFactory: ((Throwable) -> Throwable?)? = null
        for (constructor in constructors) {
            exceptionFactory = findExceptionFactory(constructor)
            if (exceptionFactory != null) {
                break
            }
        }

        // A failed search is cached too; two threads may both search, and the later write stores
        // the same result.
        cacheLock.write {
            factoryCache[throwable.javaClass] = exceptionFactory ?: DiscardOtherFunction
        }

        return exceptionFactory?.invoke(throwable) as? E
    }

    /**
     * Accepts (), (Throwable), (String) and (String, Throwable); other shapes give null. Inside a
     * copier, a throwing constructor or a rejected initCause makes it return null.
     */
    private fun findExceptionFactory(constructor: Constructor<*>): ((t: Throwable) -> Throwable?)? {
        return when (constructor.parameterTypes.size) {
            0 -> ({ t ->
                runCatching {
                    val newInstance = constructor.newInstance() as Throwable
                    newInstance.initCause(t)
                    newInstance
                }.getOrNull()
            })
            1 -> {
                when (constructor.parameterTypes.first()) {
                    Throwable::class.java -> ({ t ->
                        runCatching {
                            constructor.newInstance(t) as Throwable
                        }.getOrNull()
                    })
                    String::class.java -> ({ t ->
                        runCatching {
                            val newInstance = constructor.newInstance(t.message) as Throwable
                            newInstance.initCause(t)
                            newInstance
                        }.getOrNull()
                    })
                    else -> null
                }
            }
            2 -> {
                if (constructor.parameterTypes[0] == String::class.java && constructor.parameterTypes[1] == Throwable::class.java) {
                    ({ t ->
                        runCatching {
                            constructor.newInstance(t.message, t) as Throwable
                        }.getOrNull()
                    })
                } else null
            }
            else -> null
        }
    }

    private fun safeFieldCount(cls: Class<*>, default: Int): Int {
        cls.kotlin
        // Any reflection error during the walk returns the given default.
        return runCatching { countInstanceFields(cls, 0) }.getOrDefault(default)
    }

    /**
     * Adds up non-static declared fields across the superclass chain; a direct Throwable subclass
     * with one field of its own counts Throwable's instance fields plus one.
     */
    private tailrec fun countInstanceFields(cls: Class<*>, result: Int): Int {
        val additionalCount = cls.declaredFields.count { field -> (field.modifiers and Modifier.STATIC) == 0 }
        val superclass = cls.superclass
        if (superclass == null) {
            return additionalCount + result
        }
        return countInstanceFields(superclass, result + additionalCount)
    }
}

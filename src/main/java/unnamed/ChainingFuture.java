/*
 * Chains an asynchronous transform onto an input future. run() waits for the input, passes its
 * value to the function and stores the returned future in outputFuture; a listener on that future
 * then completes this one with its value, failure or cancellation. cancel() cancels both futures
 * and leaves its interrupt flag in a one-slot queue for run(). A latch released when run() ends
 * lets get() wait until outputFuture has been published. This future completes only after run()
 * has executed.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Completes with the result of the future that the function returns for the input future's value.
 */
class ChainingFuture<I, O> extends BaseFuture<O> implements Runnable {
   /**
    * Volatile because run() and the output listener write it while cancel() and get() read it on
    * other threads. It is null before the function runs and again once the output settles.
    */
   volatile ListenerFuture<? extends O> outputFuture;
   /**
    * Capacity one. It carries the mayInterrupt flag of a successful cancel() to run(), which takes
    * it only when it finds this future already cancelled.
    */
   private final BlockingQueue<Boolean> cancelSignal = new LinkedBlockingQueue<>(1);
   private final CountDownLatch completionLatch = new CountDownLatch(1);
   /**
    * run()'s finally block sets this and inputFuture to null. After that, get() has no input left
    * to wait on.
    */
   private AsyncTransform<? super I, ? extends O> function;
   private ListenerFuture<? extends I> inputFuture;

   ChainingFuture(AsyncTransform<? super I, ? extends O> function, ListenerFuture<? extends I> inputFuture) {
      this.function = Checks.checkNotNull(function);
      this.inputFuture = Checks.checkNotNull(inputFuture);
   }

   private void cancelQuietly(Future<?> future, boolean mayInterrupt) {
      if (future != null) {
         future.cancel(mayInterrupt);
      }

   }

   /**
    * Retries put after each InterruptedException, then re-asserts the interrupt status, so the
    * caller keeps the interrupt and never sees the exception.
    */
   private <E> void putUninterruptibly(BlockingQueue<E> queue, E element) {
      boolean interrupted = false;

      while(true) {
         try {
            queue.put(element);
         } catch (InterruptedException e) {
            interrupted = true;
            continue;
         } catch (Throwable e) {
            if (interrupted) {
               Thread.currentThread().interrupt();
            }

            throw e;
         }

         // Restore the interrupt that was swallowed while waiting
         if (interrupted) {
            Thread.currentThread().interrupt();
         }

         return;
      }
   }

   private <E> E takeUninterruptibly(BlockingQueue<E> queue) {
      boolean interrupted = false;

      while(true) {
         E element;
         try {
            element = queue.take();
         } catch (InterruptedException e) {
            interrupted = true;
            continue;
         } catch (Throwable e) {
            if (interrupted) {
               Thread.currentThread().interrupt();
            }

            throw e;
         }

         if (interrupted) {
            Thread.currentThread().interrupt();
         }

         return element;
      }
   }

   @Override
   public boolean cancel(boolean mayInterrupt) {
      if (super.cancel(mayInterrupt)) {
         // The flag is queued before outputFuture is cancelled because run() may have created the
         // output without storing it yet. run() then cancels that output with this flag.
         this.putUninterruptibly(this.cancelSignal, mayInterrupt);
         this.cancelQuietly(this.inputFuture, mayInterrupt);
         this.cancelQuietly(this.outputFuture, mayInterrupt);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public O get() throws InterruptedException, ExecutionException {
      if (!this.isDone()) {
         Future input = this.inputFuture;
         if (input != null) {
            input.get();
         }

         // Once the input is done, this waits for run() to finish, so outputFuture is either set
         // or already cleared. Waiting on it rethrows the output's failure directly.
         this.completionLatch.await();
         Future output = this.outputFuture;
         if (output != null) {
            output.get();
         }
      }

      return super.get();
   }

   @Override
   public O get(long timeout, TimeUnit unit) throws TimeoutException, ExecutionException, InterruptedException {
      if (!this.isDone()) {
         TimeUnit nanos = TimeUnit.NANOSECONDS;
         if (unit != nanos) {
            // Everything is kept in nanoseconds so elapsed time can be subtracted. For example, 2
            // SECONDS becomes 2,000,000,000; if the input takes 0.5 s, about 1,500,000,000 remain
            // for the latch.
            timeout = nanos.convert(timeout, unit);
            unit = nanos;
         }

         Future input = this.inputFuture;
         if (input != null) {
            long start = System.nanoTime();
            input.get(timeout, unit);
            timeout -= Math.max(0L, System.nanoTime() - start);
         }

         long start = System.nanoTime();
         if (!this.completionLatch.await(timeout, unit)) {
            throw new TimeoutException();
         }

         timeout -= Math.max(0L, System.nanoTime() - start);
         Future output = this.outputFuture;
         if (output != null) {
            output.get(timeout, unit);
         }
      }

      return super.get(timeout, unit);
   }

   @Override
   public void run() {
      try {
         Object input;
         try {
            input = FutureUtils.getUninterruptibly(this.inputFuture);
         } catch (CancellationException e) {
            this.cancel(false);
            return;
         } catch (ExecutionException e) {
            this.setException(e.getCause());
            return;
         }

         final ListenerFuture<? extends O> output = this.function.apply((I) input);
         this.outputFuture = output;
         // A cancel() that ran before this point could not see output, so the path below cancels
         // the output itself.
         if (!this.isCancelled()) {
            // Complete this future once the chained output is done
            output.addListener(new Runnable() {
               @Override
               public void run() {
                  try {
                     ChainingFuture.this.set(FutureUtils.getUninterruptibly(output));
                  } catch (CancellationException e) {
                     ChainingFuture.this.cancel(false);
                  } catch (ExecutionException e) {
                     ChainingFuture.this.setException(e.getCause());
                  } finally {
                     ChainingFuture.this.outputFuture = null;
                  }
               }
            }, DirectExecutors.directExecutor());
            return;
         }

         // isCancelled() becomes true inside super.cancel() before cancel() queues its flag, so
         // this take may block briefly until the flag arrives.
         output.cancel(this.takeUninterruptibly(this.cancelSignal));
         this.outputFuture = null;
      } catch (UndeclaredThrowableException e) {
         this.setException(e.getCause());
      } catch (Exception e) {
         this.setException(e);
      } catch (Error e) {
         this.setException(e);
      } finally {
         this.function = null;
         this.inputFuture = null;
         // Counting down in finally releases get() callers on every exit path, including the early
         // returns.
         this.completionLatch.countDown();
      }
   }
}

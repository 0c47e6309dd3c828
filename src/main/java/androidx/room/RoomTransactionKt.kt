/*
 * Runs a suspending block inside a Room database transaction, either on the dispatcher of an
 * enclosing transaction or on a thread taken from the database's transaction executor.
 * withTransaction wraps the block in begin, mark-successful and end calls, bracketed by acquire
 * and release on the TransactionElement found in the context. With no enclosing element,
 * executeTransactionOnExecutor blocks an executor thread with runBlocking, and that event loop
 * becomes the transaction dispatcher. buildTransactionContext joins this dispatcher, a new
 * TransactionElement and the thread-local transaction id into one context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 构建Room事务上下文
 *
 * @param db 数据库实例，用于获取事务线程标识
 * @param dispatcher 协程调度器
 * @return 包含事务元素的新协程上下文，用于数据库事务执行
 */
public fun createTransactionContext(db: RoomDatabase, dispatcher: ContinuationInterceptor): CoroutineContext =
    buildTransactionContext(db, dispatcher)

/**
 * 构建事务上下文的核心实现
 *
 * 该方法将三个关键组件组合起来：
 * 1. [dispatcher] - 协程调度器
 * 2. [TransactionElement] - 管理事务状态和生命周期
 * 3. [asContextElement] - 以事务元素的标识码设置数据库的事务线程标识
 *
 * @param db 数据库实例
 * @param dispatcher 协程调度器
 * @return 构建完成的事务上下文
 */
private fun buildTransactionContext(db: RoomDatabase, dispatcher: ContinuationInterceptor): CoroutineContext {
    val transactionElement = TransactionElement(dispatcher)
    // While a coroutine in this context runs on a thread, that thread's suspendingTransactionId
    // holds this element's identity hash, and the old value is restored when it leaves.
    val threadLocalElement = db.suspendingTransactionId.asContextElement(System.identityHashCode(transactionElement))
    return dispatcher + transactionElement + threadLocalElement
}

/**
 * 在数据库执行器线程上执行事务的内部方法
 *
 * 该方法实现了协程与JVM线程池的安全切换：
 * 1. 将事务请求提交到数据库的执行器线程
 * 2. 在执行器线程中重新创建协程环境
 * 3. 执行事务代码块
 * 4. 正确处理异常和取消逻辑
 *
 * @param db 数据库实例
 * @param context 当前协程上下文
 * @param block 要在事务中执行的协程代码块
 * @return 事务执行的结果
 * @throws IllegalStateException 当无法获取线程执行事务时抛出
 */
private suspend fun <R> executeTransactionOnExecutor(db: RoomDatabase, context: CoroutineContext, block: suspend CoroutineScope.() -> R): R = suspendCancellableCoroutine { continuation ->
    try {
        db.transactionExecutor.execute {
            try {
                // The caller's interceptor is removed so runBlocking installs its own event loop
                // on this executor thread, and the next line reads that loop back as the
                // transaction dispatcher.
                runBlocking(context.minusKey(ContinuationInterceptor)) {
                    val dispatcher = coroutineContext[ContinuationInterceptor]!!
                    continuation.resume(withContext(createTransactionContext(db, dispatcher), block))
                }
            } catch (th: Throwable) {
                // Any throwable, including one thrown by block, cancels the continuation, so the
                // suspended caller fails with it.
                continuation.cancel(th)
            }
        }
    } catch (rejected: RejectedExecutionException) {
        // If the executor refuses the task, the caller fails with IllegalStateException, and the
        // rejection is its cause.
        continuation.cancel(IllegalStateException("Unable to acquire a thread to perform the database transaction.", rejected))
    }
}

/**
 * 在Room数据库事务中执行[block]。
 *
 * 如果当前协程上下文已包含事务分发器，就在该分发器上执行；
 * 否则在数据库的事务执行器线程上开启新的事务。
 *
 * @param db 要操作的数据库实例
 * @param block 要执行的事务代码块
 */
suspend fun <R> withTransaction(db: RoomDatabase, block: suspend () -> R): R {
    // 事务代码块：开启、提交并结束数据库事务
    val transactionBlock: suspend CoroutineScope.() -> R = transaction@{
        // 获取事务元素以管理事务状态
        val transactionElement = coroutineContext[TransactionElement]!!
        // The outer finally pairs this acquire with release, even when beginTransaction throws.
        transactionElement.acquire()
        try {
            // 开始数据库事务
            db.beginTransaction()
            try {
                // 执行用户提供的事务代码
                val result = block()
                // This runs only when block returns normally; if it throws, endTransaction runs
                // without the success mark.
                db.setTransactionSuccessful()
                return@transaction result
            } finally {
                db.endTransaction()
            }
        } finally {
            transactionElement.release()
        }
    }
    // 如果已有事务分发器则直接使用，否则创建新的事务执行上下文
    val dispatcher = coroutineContext[TransactionElement]?.transactionDispatcher
    // A nested call finds the outer call's element and switches to its dispatcher, so it stays on
    // the same executor thread instead of taking a new one.
    return if (dispatcher != null) {
        // 使用现有的事务分发器，将数据库事务“嫁接”到当前协程上
        withContext(dispatcher, transactionBlock)
    } else {
        // 创建新的事务执行上下文并在数据库的事务执行器上执行
        return executeTransactionOnExecutor(db, coroutineContext, transactionBlock)
    }
}

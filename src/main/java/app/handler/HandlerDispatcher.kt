/*
 * Sealed coroutine dispatcher base that also implements Delay for timed resumption.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.handler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay

public sealed class HandlerDispatcher : CoroutineDispatcher(), Delay

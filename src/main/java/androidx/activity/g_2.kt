/*
 * Runnable whose taskIndex selects one of twelve actions on payload, and each branch casts payload
 * to the type it needs. Branch 1 does most of the work: it compares the current semantics nodes of
 * an AndroidComposeView with the snapshots kept from the previous pass, emits accessibility events
 * for each changed property, and tracks scroll scopes and displayed panes. It then replaces the
 * stored snapshots so the next pass diffs against this one. The other branches mostly forward one
 * call, with small lock-guarded steps for a countdown and a preference write.
 */
package androidx.activity

import a1.e0_2

import android.content.SharedPreferences
import android.view.accessibility.AccessibilityEvent

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.a0_2
import androidx.compose.ui.platform.h3_2
import androidx.compose.ui.platform.i3_2
import androidx.compose.ui.platform.u_2
import androidx.media3.exoplayer.dash.DashMediaSource

import com.google.firebase.messaging.FirebaseMessaging
import com.raltafen.chalkboard.ui.main.MainActivity

import s1.g1_2

import w1.k_2
import w1.s_2
import w1.y_2

import y1.x_2

class g_2(val taskIndex: Int, val payload: Any?) : Runnable {

	override fun run() {
		when (this.taskIndex) {
			0 -> {
				h_2.b(payload as h_2)
			}
			1 -> {
				val delegate = payload as u_2
				val view: AndroidComposeView = delegate.d
				// Nodes are read only after view.a(true), and E receives the fresh root together
				// with the root snapshot u saved at the end of the previous pass.
				view.a(true)
				delegate.E(view.semanticsOwner.a(), delegate.u)
				val nodes: Map<Int, i3_2> = delegate.p()
				val scrollScopes = delegate.x
				// The old scopes are copied before clearing, so that a0_2.F can find and reuse the
				// scope of a node that is still present. Scopes that are not re-added are dropped.
				val oldScrollScopes = ArrayList(scrollScopes)
				scrollScopes.clear()
				val previousNodes = delegate.t
				for (id in nodes.keys) {
					// Nodes without a previous snapshot are skipped here, so only nodes present in
					// both passes are diffed.
					val oldNode = previousNodes[id] ?: continue
					val newNode = nodes[id]?.a!!
					val newConfig: k_2 = newNode.f
					var propertyChanged = false
					val oldConfig: k_2 = oldNode.a
					for (entry in newConfig) {
						val key = entry.key
						val horizontalRange: y_2<w1.i_2> = s_2.m
						var newlyObserved: Boolean
						// For the two scroll-range keys a scope is re-added on every pass. A
						// freshly created scope sets newlyObserved, which forces the property to
						// be handled as changed even when its value is equal.
						if (key != horizontalRange && entry.key != s_2.n) {
							newlyObserved = false
						} else {
							var scope = a0_2.F(id, oldScrollScopes)
							if (scope != null) {
								newlyObserved = false
							} else {
								scope = h3_2(id, scrollScopes)
								newlyObserved = true
							}
							scrollScopes.add(scope)
						}
						if (newlyObserved || entry.value != w1.l_2.a(oldConfig, entry.key)) {
							val changedKey = entry.key
							val paneTitle: y_2<String> = s_2.d_5
							if (changedKey == paneTitle) {
								val value = entry.value as String
								// A pane-title change is reported only when the old configuration
								// already had a title. A first appearance is sent by the pane loop
								// further down.
								if (oldConfig.d(paneTitle)) {
									delegate.C(id, 8, value)
								}
							} else if (changedKey == s_2.b_4 || changedKey == s_2.x) {
								u_2.B(delegate, delegate.y(id), 2048, 64, 8)
								u_2.B(delegate, delegate.y(id), 2048, 0, 8)
							} else if (changedKey == s_2.c_4) {
								u_2.B(delegate, delegate.y(id), 2048, 64, 8)
								u_2.B(delegate, delegate.y(id), 2048, 0, 8)
							} else {
								val selected: y_2<Boolean> = s_2.w
								if (changedKey == selected) {
									val role: w1.h_2? = w1.l_2.a(newNode.f(), s_2.q)
									// When role.a is 4 and the node is now selected, one event
									// carrying the merged description and text is sent. A deselect
									// sends only a content change.
									if (role != null && role.a == 4) {
										if (w1.l_2.a(newNode.f(), selected) == true) {
											val event: AccessibilityEvent = delegate.l(delegate.y(id), 4)
											val mergedNode = w1.q_2(newNode.a, true)
											val descriptions = w1.l_2.a(mergedNode.f(), s_2.a_6)
											val description = if (descriptions != null) e0_2.y(descriptions) else null
											val texts = w1.l_2.a(mergedNode.f(), s_2.s)
											val text = if (texts != null) e0_2.y(texts) else null
											if (description != null) {
												event.contentDescription = description
											}
											if (text != null) {
												event.text.add(text)
											}
											delegate.z(event)
										} else {
											u_2.B(delegate, delegate.y(id), 2048, 0, 8)
										}
									} else {
										u_2.B(delegate, delegate.y(id), 2048, 64, 8)
										u_2.B(delegate, delegate.y(id), 2048, 0, 8)
									}
								} else if (changedKey == s_2.a_6) {
									val virtualId = delegate.y(id)
									val value = entry.value as List<String>
									delegate.A(virtualId, 2048, 4, value)
								} else {
									var selectionText = ""
									var newText: CharSequence = selectionText
									if (changedKey == s_2.t) {
										if (a0_2.a0(newNode)) {
											val oldText: CharSequence = u_2.r(oldConfig) ?: ""
											val currentText = u_2.r(newConfig)
											if (currentText != null) {
												newText = currentText
											}
											// Example: old "cat", new "cart" gives minLength 3.
											// startCount stops at 2 ('t' vs 'r'), and endCount may
											// reach only 3 - 2 = 1, matching the final 't'. That
											// gives fromIndex 2, removedCount 3 - 1 - 2 = 0 and
											// addedCount 4 - 1 - 2 = 1.
											val oldLength = oldText.length
											val newLength = newText.length
											val minLength = if (oldLength > newLength) newLength else oldLength
											// Length of the common prefix and suffix bound the changed range
											var startCount = 0
											while (startCount < minLength && oldText[startCount] == newText[startCount]) {
												startCount++
											}
											var endCount = 0
											// Bounding endCount by minLength - startCount keeps
											// the common suffix from overlapping the common
											// prefix.
											while (endCount < minLength - startCount &&
												oldText[oldLength - 1 - endCount] == newText[newLength - 1 - endCount]
											) {
												endCount++
											}
											val removedCount = oldLength - endCount - startCount
											val addedCount = newLength - endCount - startCount
											val event: AccessibilityEvent = delegate.l(delegate.y(id), 16)
											event.fromIndex = startCount
											event.removedCount = removedCount
											event.addedCount = addedCount
											event.beforeText = oldText
											event.text.add(u_2.H(newText))
											delegate.z(event)
											// continue skips the generic change flag for this
											// entry, because the text event already describes the
											// change.
											continue
										}
										// Text changes on nodes where a0_2.a0 is false fall back
										// to a plain content change.
										u_2.B(delegate, delegate.y(id), 2048, 2, 8)
									} else {
										val selectionKey: y_2<x_2> = s_2.u
										val isSelection = changedKey == selectionKey
										val nodeId = newNode.g
										if (isSelection) {
											selectionText = u_2.r(newConfig)?.y ?: ""
											newText = selectionText
											val range: x_2 = newConfig.h(selectionKey)
											val virtualId = delegate.y(id)
											// The first index comes from the high 32 bits of
											// packed, and the second is taken by x_2.c.
											val packed = range.a
											delegate.z(
												delegate.m(
													virtualId, (packed shr 32).toInt(), x_2.c(packed),
													selectionText.length, u_2.H(newText) as String
												)
											)
											delegate.D(nodeId)
										} else if (changedKey == horizontalRange || changedKey == s_2.n) {
											delegate.t(newNode.c_4)
											val scope = a0_2.F(id, scrollScopes)!!
											// The scope receives both current ranges. Only a valid
											// scope is registered with the view's snapshot
											// observer, with onScroll as the callback.
											scope.C = w1.l_2.a(newConfig, horizontalRange)
											scope.D = w1.l_2.a(newConfig, s_2.n)
											if (scope.isValid()) {
												val snapshotObserver: g1_2 = delegate.d.snapshotObserver
												val onScroll = androidx.compose.ui.platform.y_2(delegate, scope)
												snapshotObserver.a(scope, delegate.y, onScroll)
											}
										} else if (changedKey == s_2.k) {
											val value = entry.value as Boolean
											// A true value sends an extra event of type 8 before
											// the content change, while false sends only the
											// content change.
											if (value) {
												delegate.z(delegate.l(delegate.y(nodeId), 8))
											}
											u_2.B(delegate, delegate.y(nodeId), 2048, 0, 8)
										} else {
											val customActions: y_2<List<w1.d_2>> = w1.j_2.p
											if (changedKey == customActions) {
												val newActions = newConfig.h(customActions)
												val oldActions = w1.l_2.a(oldConfig, customActions)
												if (oldActions != null) {
													// Action labels are not kept, so every action adds a null entry
													val newLabels = LinkedHashSet<Any?>()
													// Each set ends up with at most one element. For
													// example, 2 new and 3 old actions compare equal and
													// the entry is skipped, while 1 new and 0 old do
													// not.
													for (index in 0 until newActions.size) {
														newLabels.add(null)
													}
													val oldLabels = LinkedHashSet<Any?>()
													for (index in 0 until oldActions.size) {
														oldLabels.add(null)
													}
													if (newLabels.containsAll(oldLabels) && oldLabels.containsAll(newLabels)) {
														propertyChanged = false
														continue
													}
												} else if (newActions.isEmpty()) {
													continue
												}
											} else if (entry.value is w1.a_2<*>) {
												val action = entry.value as w1.a_2<*>
												val oldValue = w1.l_2.a(oldConfig, entry.key)
												val same: Boolean
												if (action !== oldValue) {
													if (oldValue is w1.a_2<*>) {
														// Two actions count as equal when they are the same
														// reference, or when their a values match and their
														// b values are both null or both non-null.
														if (action.a == oldValue.a) {
															val oldFunction = oldValue.b
															val newFunction = action.b
															same = (newFunction != null || oldFunction == null) &&
																(newFunction == null || oldFunction != null)
														} else {
															same = false
														}
													} else {
														same = false
													}
												} else {
													same = true
												}
												propertyChanged = !same
												continue
											}
											// Any other key whose value differs marks the node for
											// a content change.
											propertyChanged = true
										}
									}
								}
							}
						}
					}
					// A property that only the old configuration has also counts as a change
					if (!propertyChanged) {
						for (entry in oldConfig) {
							if (!newNode.f().d(entry.key)) {
								propertyChanged = true
								break
							}
						}
					}
					// A single content-change event per node covers all generic property changes.
					if (propertyChanged) {
						u_2.B(delegate, delegate.y(id), 2048, 0, 8)
					}
				}
				val paneDisplayed = delegate.s
				// Panes whose node is gone or has lost its title get a disappear event (32)
				// carrying the title from the old snapshot.
				for (paneId in paneDisplayed) {
					val node = delegate.p()[paneId]?.a
					if (node != null && node.f().d(s_2.d_5)) {
						continue
					}
					paneDisplayed.remove(paneId)
					val oldConfig = previousNodes[paneId]?.a
					val oldPaneTitle = if (oldConfig != null) w1.l_2.a(oldConfig, s_2.d_5) else null
					delegate.C(paneId, 32, oldPaneTitle)
				}
				// Snapshots are rebuilt only after all diffing is done. While rebuilding, a node
				// that newly shows a pane title also gets an appear event (16).
				previousNodes.clear()
				for (entry in delegate.p().entries) {
					val config: k_2 = entry.value.a.f()
					val paneTitle: y_2<String> = s_2.d_5
					if (config.d(paneTitle) && paneDisplayed.add(entry.key)) {
						delegate.C(entry.key, 16, entry.value.a.f.h(paneTitle))
					}
					previousNodes[entry.key] = u_2.f_2(entry.value.a, delegate.p())
				}
				// The root snapshot is saved for the next pass, and v is reset.
				delegate.u = u_2.f_2(view.semanticsOwner.a(), delegate.p())
				delegate.v = false
			}
			2 -> {
				(payload as Function0<*>).invoke()
			}
			3 -> {
				(payload as s4.e1_2).c()
			}
			4 -> {
				(payload as DashMediaSource).y()
			}
			5 -> {
				val task = payload as y4.f_2
				// Countdown under the lock of task.a, skipped entirely when l is set. Reaching
				// zero calls task.a(), and going below zero stores an IllegalStateException in m.
				// Example: k of 1 becomes 0 and completes, and a further run makes it -1.
				synchronized(task.a) {
					if (!task.l) {
						task.k -= 1L
						val remaining = task.k
						if (remaining <= 0L) {
							if (remaining < 0L) {
								val error = IllegalStateException()
								synchronized(task.a) {
									task.m = error
								}
							} else {
								task.a()
							}
						}
					}
				}
			}
			6 -> {
				(payload as androidx.media3.ui.c_2).o()
			}
			7 -> {
				(payload as n6.r_2).n.start()
			}
			8 -> {
				(payload as com.google.android.material.timepicker.c_2).j()
			}
			9 -> {
				val messaging = payload as FirebaseMessaging
				val autoInit = messaging.g
				// The check runs under the lock of autoInit. A non-null c takes precedence over
				// messaging.a.g(), and d() is called only when the result is true.
				val enabled = synchronized(autoInit) {
					autoInit.a()
					autoInit.c ?: messaging.a.g()
				}
				if (enabled) {
					messaging.d()
				}
			}
			10 -> {
				val queue = payload as com.google.firebase.messaging.y_2
				// A separator c follows every item, so items x and y with separator "," are stored
				// as "x,y,". commit() writes synchronously while queue.d stays locked.
				synchronized(queue.d) {
					val editor: SharedPreferences.Editor = queue.a.edit()
					val key = queue.b
					val builder = StringBuilder()
					for (item in queue.d) {
						builder.append(item)
						builder.append(queue.c)
					}
					editor.putString(key, builder.toString()).commit()
				}
			}
			else -> {
				val activity = payload as MainActivity
				val destination = activity.getNavController().g()
				// Nothing is updated when the nav controller has no current destination.
				if (destination != null) {
					activity.updateForDestination(destination.F)
				}
			}
		}
	}
}

package persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import o0.e_2
import sentinel.NO_VALUE

/**
 * Insertion-ordered set: each key maps to a Node linking its neighbours, and head and tail hold
 * the first and last keys, or NO_VALUE.MARKER when empty.
 */
internal class PersistentSet<E> : AbstractSet<E>, e_2<E> {

    private val head: Any?
    private val tail: Any?
    private val map: PersistentHashMap<E, Node>

    constructor(head: Any?, tail: Any?, map: PersistentHashMap<E, Node>) {
        this.head = head
        this.tail = tail
        this.map = map
    }

    override val size: Int
        get() = map.size

    override fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): PersistentSet<E> {
        val currentMap = map

        // If the element is already in the set, return without modification
        if (currentMap.containsKey(element)) {
            // Re-adding keeps the element at its original position.
            return this
        }

        // If the set is empty, return a new set with the element as both head and tail
        if (isEmpty()) {
            val newMap = currentMap.put(element, Node())
            return PersistentSet(element, element, newMap)
        }

        // Alter the old tail node to point to the new element
        // Alter the new node to point back to the old tail
        val tailNode = currentMap[tail]!!
        // The set is non-empty here, so tail is a real key present in the map.
        val alteredMap = currentMap.put(tail as E, Node(tailNode.first, element))
            .put(element, Node(tail, NO_VALUE.MARKER))

        return PersistentSet(head, element, alteredMap)
    }

    /**
     * Returns an iterator over the elements of the set.
     */
    override fun iterator(): Iterator<E> {
        // Iteration follows the links from head, giving insertion order.
        return PersistentSetIterator(head, map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentSet<E> {
        var currentMap: PersistentHashMap<E, Node> = map

        // If the element is not in the set, return without modification
        val currentNode = currentMap[element] ?: return this

        // Alter the map to remove the element
        val rootNode = currentMap.node
        val newRootNode = rootNode.v((element?.hashCode() ?: 0), 0, element)

        // The map is rebuilt only when the root changed, one smaller; a null root yields the empty
        // map.
        if (rootNode !== newRootNode) {
            currentMap =
                if (newRootNode == null) PersistentHashMap.emptyOf()
                else PersistentHashMap(newRootNode, currentMap.size - 1)
        }

        // Removing B from A, B, C relinks A's next to C and C's previous to A, leaving head A and
        // tail C.
        val leadNodeKey: Any? = currentNode.first
        val trailNodeKey: Any? = currentNode.second

        // If there is a lead node, alter the lead node to point to the trail node
        if (leadNodeKey !== NO_VALUE.MARKER) {
            // Neighbours are always members, and only element was removed, so the lookup succeeds.
            val leadNode = currentMap[leadNodeKey]!!
            currentMap = currentMap.put(leadNodeKey as E, Node(leadNode.first, trailNodeKey))
        }

        // If there is a trail node, alter the trail node to point to the lead node
        if (trailNodeKey !== NO_VALUE.MARKER) {
            val trailNode = currentMap[trailNodeKey]!!
            currentMap = currentMap.put(trailNodeKey as E, Node(leadNodeKey, trailNode.second))
        }

        // Without a lead node the trail node becomes the head; without a trail node the lead node becomes the tail
        val alteredHead: Any? = if (leadNodeKey === NO_VALUE.MARKER) trailNodeKey else head
        val alteredTail: Any? = if (trailNodeKey !== NO_VALUE.MARKER) tail else leadNodeKey

        return PersistentSet(alteredHead, alteredTail, currentMap)
    }

    /**
     * Head and tail are the marker, the same state removing the last element produces.
     */
    companion object {
        // Empty set
        @Suppress("UNCHECKED_CAST")
        val EMPTY: PersistentSet<Nothing> = PersistentSet(NO_VALUE.MARKER, NO_VALUE.MARKER, PersistentHashMap.emptyOf())
    }
}

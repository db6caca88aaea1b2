/*
 * Groups unrelated helpers: the instance methods serve as a flag value supplier, a bank-status
 * JSON parser and a Switchable-to-Boolean function, while the companion holds static utilities for
 * JSON member access, accessibility collection info, ECDSA signature encoding, hex and byte work,
 * date checks, Mavericks view-model creation and string formatting. The companion keeps no mutable
 * state, only shared empty arrays and two instances. Most helpers stand alone, but several reuse
 * one another: the typed JSON getters route through getJsonMember, readRawResourceText delegates
 * to readStreamToString, isToday and isYesterday reuse isSameDay, and both collection-info methods
 * decide orientation with isWithinRadius.
 */
package androidx.lifecycle

import accessibility.NodeInfo
import android.content.Context
import bankstatus.BankStatuses
import bytecode.Label
import bytecode.MethodCodeVisitor
import bytecode.TypeInfo
import com.appsflyer.R
import com.google.android.gms.internal.measurement.k9_2
import com.google.android.gms.internal.measurement.u5_2
import com.nimbusds.jose.JOSEException
import defaults.GroupItemSelectedDefault
import defaults.ItemSelectedDefault
import encoding.Base64Url
import flags.FlagRegistry
import flags.FlagValueSupplier
import functions.ValueFunction
import geometry.PackedOffset
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URISyntaxException
import java.text.ParseException
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.logging.Level
import java.util.logging.Logger
import json.JsonUtils
import jsonmodel.JsonObject
import jsonparser.JsonParser
import kotlin.NoWhenBranchMatchedException
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import mavericks.ActivityViewModelContext
import mavericks.BundleStateRestore
import mavericks.FragmentViewModelContext
import mavericks.MavericksFactory
import mavericks.MavericksViewModel
import mavericks.MavericksViewModelWrapper
import mavericks.SavedStateBundleProvider
import mavericks.StateRestorer
import mavericks.ViewModelContext
import models.ApiModel
import org.joda.time.Days
import org.joda.time.LocalDate
import org.json.JSONObject
import parsers.ModelJsonParser
import semantics.SemanticsLookup
import semantics.SemanticsNode
import semantics.SemanticsProperties
import state.Switchable
import statefactory.DefaultStateFactory
import util.OffsetUtils

open class p0_2 : FlagValueSupplier, ModelJsonParser, ValueFunction {

    /**
     * Returns the Int form of k9_2.z.a().x(); the registry read first has no other use here, so it
     * must stay ahead of the return.
     */
    override fun get(): Any {
        // Reading the field initializes the flag registry.
        FlagRegistry.registeredFlags
        return k9_2.z.a().x().toInt()
    }

    /**
     * Builds a BankStatuses from the "parsed_bank_status" member, falling back to BankStatuses(0)
     * whenever that member yields nothing usable.
     */
    override fun parse(accountRaw: JSONObject): ApiModel {
        // optJSONObject yields null when the key is missing or holds a non-object, so such input
        // ends in the fallback rather than throwing.
        val parsedBankStatus = accountRaw.optJSONObject("parsed_bank_status")?.let { JsonUtils.toMap(it) }

        // An empty map is treated like a missing one, so {"parsed_bank_status": {}} also produces
        // BankStatuses(0).
        val transactionsRaw = parsedBankStatus?.takeIf { it.isNotEmpty() }
        val transactionData = transactionsRaw?.let { BankStatuses(it) } ?: BankStatuses(0)
        return transactionData
    }

    /**
     * The cast throws for null or any value that is not a Switchable, so callers must pass only
     * Switchable values.
     */
    override fun apply(value: Any?): Any {
        return (value as Switchable).isEnabled()
    }

    companion object {

        /**
         * Two separate instances are kept; instance and defaultInstance are never the same object.
         */
        @JvmField
        val instance = p0_2()

        /**
         * Shared zero-length arrays; having no elements, they cannot be changed through any
         * reference.
         */
        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_LONGS = LongArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

        @JvmField
        val defaultInstance = p0_2()

        /**
         * A negative maxLengthMaybeNeg turns the length limit off; zero or more is an upper bound
         * on the character count. Every failure is reported as java.text.ParseException with error
         * offset 0.
         */
        @Throws(ParseException::class)
        @JvmStatic
        fun parseJsonObject(maxLengthMaybeNeg: Int, s: String): JsonObject {
            val maxLength = maxLengthMaybeNeg

            // Example: with maxLength 10, an 11-character string throws before any parsing; with
            // -1 the check is skipped.
            if (maxLength >= 0 && s.length > maxLength) {
                throw ParseException("The parsed string is longer than the max accepted size of $maxLength characters", 0)
            }

            val obj: Any?
            try {
                obj = JsonParser().parse(s)
            } catch (e: com.nimbusds.jose.shaded.json.parser.ParseException) {
                throw ParseException("Invalid JSON: " + e.message, 0)
            } catch (e: Exception) {
                throw ParseException("Unexpected exception: " + e.message, 0)
            } catch (e: StackOverflowError) {
                throw ParseException("Excessive JSON object and / or array nesting", 0)
            }

            // Valid JSON that is not an object, such as an array or a bare number, is still
            // rejected.
            if (obj !is JsonObject) {
                throw ParseException("JSON entity is not an object", 0)
            }

            return obj
        }

        /**
         * Returns at once without running block when the lifecycle's c is DESTROYED; otherwise it
         * passes a RepeatOnLifecycleKt$repeatOnLifecycle$3 built from lifecycle, state and block
         * to androidx.compose.ui.platform.a0_2.z.
         */
        @JvmStatic
        suspend fun repeatOnLifecycle(
            owner: a0_2,
            state: Lifecycle.State,
            block: suspend CoroutineScope.() -> Unit
        ) {
            val lifecycle = owner.y()
            // INITIALIZED is refused with IllegalArgumentException before the destroyed check, so
            // it throws even on a destroyed owner.
            require(state !== Lifecycle.State.INITIALIZED) {
                "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle " +
                    "state."
            }
            if (lifecycle.c === Lifecycle.State.DESTROYED) {
                return
            }
            androidx.compose.ui.platform.a0_2.z(
                `RepeatOnLifecycleKt$repeatOnLifecycle$3`(
                    lifecycle,
                    state,
                    block,
                    null
                )
            )
        }

        /**
         * Fills the node's collection info only when the node has explicit COLLECTION_INFO or is a
         * SELECTABLE_GROUP with at least one child carrying SELECTED; otherwise info is left
         * untouched.
         */
        @JvmStatic
        fun updateCollectionInfo(info: NodeInfo, semanticsNode: SemanticsNode) {
            val config = semanticsNode.config()

            val collection = SemanticsLookup.getOrNull(config, SemanticsProperties.COLLECTION_INFO)
            // Explicit collection info wins and skips the child count completely.
            if (collection != null) {
                info.setCollectionInfo(NodeInfo.CollectionInfoCompat.obtain(collection.rowCount, collection.columnCount, 0))
                return
            }

            val container = ArrayList<SemanticsNode>()
            if (SemanticsLookup.getOrNull(config, SemanticsProperties.SELECTABLE_GROUP) != null) {
                for (child in semanticsNode.children(false)) {
                    if (child.config().contains(SemanticsProperties.SELECTED)) {
                        container.add(child)
                    }
                }
            }

            // The selectable children become a single row or single column. Example: three such
            // children laid out side by side give 1 row and 3 columns; stacked, they give 3 rows
            // and 1 column.
            if (container.isNotEmpty()) {
                val horizontal = isWithinRadius(container)
                info.setCollectionInfo(
                    NodeInfo.CollectionInfoCompat.obtain(
                        if (horizontal) 1 else container.size,
                        if (horizontal) container.size else 1,
                        0
                    )
                )
            }
        }

        /**
         * Sets explicit item info first, then, when the parent is a selectable group, overrides it
         * with a position computed among the selectable siblings.
         */
        @JvmStatic
        fun updateCollectionItemInfo(
            info: NodeInfo,
            semanticsNode: SemanticsNode
        ) {
            val prop = SemanticsLookup.getOrNull(semanticsNode.config(), SemanticsProperties.COLLECTION_ITEM_INFO)
            var collectionItemInfo: NodeInfo.CollectionItemInfoCompat

            if (prop != null) {
                // Explicit item info is set with its own indices and spans, and is replaced below
                // when the parent is a selectable group.
                collectionItemInfo = NodeInfo.CollectionItemInfoCompat.obtain(
                    prop.rowIndex,
                    prop.rowSpan,
                    prop.columnIndex,
                    prop.columnSpan,
                    (semanticsNode.config().props[SemanticsProperties.SELECTED] ?: ItemSelectedDefault.INSTANCE()) as Boolean
                )
                info.setCollectionItemInfo(collectionItemInfo)
            }

            // A node without a parent keeps only the explicit item info, if it had any.
            val parent = semanticsNode.parent() ?: return

            if (SemanticsLookup.getOrNull(parent.config(), SemanticsProperties.SELECTABLE_GROUP) == null) return

            val item = SemanticsLookup.getOrNull(parent.config(), SemanticsProperties.COLLECTION_INFO)
            // A parent whose explicit collection info has a negative row or column count leaves
            // the item info as already set.
            if (item != null && (item.rowCount < 0 || item.columnCount < 0)) return

            if (!semanticsNode.config().contains(SemanticsProperties.SELECTED)) return

            val container = ArrayList<SemanticsNode>()
            var count = 0

            for (child in parent.children(false)) {
                if (child.config().contains(SemanticsProperties.SELECTED)) {
                    container.add(child)
                    // count is the number of selectable siblings placed before this node, so it
                    // acts as the node's zero-based index in the group.
                    if (child.layoutNode.placeOrder < semanticsNode.layoutNode.placeOrder) count++
                }
            }

            // Example: a node with two selectable siblings placed earlier gets count 2; in a
            // horizontal group that is row 0, column 2, and in a vertical group row 2, column 0.
            // Each item spans one cell.
            if (container.isNotEmpty()) {
                val horizontal = isWithinRadius(container)
                val i = if (horizontal) 0 else count
                val j = if (horizontal) count else 0
                collectionItemInfo = NodeInfo.CollectionItemInfoCompat.obtain(
                    i,
                    1,
                    j,
                    1,
                    (semanticsNode.config().props[SemanticsProperties.SELECTED] ?: GroupItemSelectedDefault.INSTANCE()) as Boolean
                )
                info.setCollectionItemInfo(collectionItemInfo)
            }
        }

        /**
         * Converts a fixed-length signature, whose first half is r and second half s, into a DER
         * SEQUENCE of two INTEGERs. Example: a 64-byte input splits at i = 32, with r in bytes
         * 0..31 and s in bytes 32..63.
         */
        @Throws(JOSEException::class)
        @JvmStatic
        fun transcodeSignatureToDer(rsPlusS: ByteArray): ByteArray {
            val signatureLength = rsPlusS.size
            val i = signatureLength / 2
            var rLength = i
            // Skip leading zeroes
            while (rLength > 0 && rsPlusS[i - rLength] == 0.toByte()) {
                rLength--
            }
            // rOffset is where r's first nonzero byte sits; rLength counts the bytes from there to
            // the middle.
            val rOffset = i - rLength
            var rOrs = rLength
            // '00' if r > 127
            if (rsPlusS[rOffset] < 0) {
                rOrs++
            }
            var sLength = i
            // s is trimmed the same way, scanning from the middle toward the end of the input.
            while (sLength > 0 && rsPlusS[i * 2 - sLength] == 0.toByte()) {
                sLength--
            }
            val signatureOffset = i * 2 - sLength
            var sOrs = sLength
            // '00' if s > 127
            if (rsPlusS[signatureOffset] < 0) {
                sOrs++
            }

            // Identifying constants
            val der_sequence_tag: Byte = 0x30
            val der_integer_tag: Byte = 0x02

            // Sequence length
            val lowSequenceByteTotal = androidx.appcompat.widget.d_2.c(rOrs, 2, 2, sOrs)
            // Anything over 0xff cannot be written in the one- or two-byte length forms used
            // below.
            if (lowSequenceByteTotal > 0xff) throw JOSEException("Invalid ECDSA signature format")
            val signerArraySize: Int
            var high_sequence_len_needed = false
            // Below 0x80 the length fits the one-byte short form; from 0x80 through 0xff one more
            // byte is needed for the long form.
            if (lowSequenceByteTotal < 0x80) {
                signerArraySize = androidx.appcompat.widget.d_2.c(rOrs, 4, 2, sOrs)
            } else {
                // Lengths of 128 and above need the long form with a 0x81 prefix
                high_sequence_len_needed = true
                signerArraySize = androidx.appcompat.widget.d_2.c(rOrs, 5, 2, sOrs)
            }

            // The new array starts zeroed, so a padding byte counted in rOrs or sOrs is already 0
            // and only the value bytes need copying.
            val der = ByteArray(signerArraySize)
            var offset = 0
            der[offset++] = der_sequence_tag
            if (high_sequence_len_needed) der[offset++] = 0x81.toByte()
            der[offset++] = lowSequenceByteTotal.toByte()

            der[offset++] = der_integer_tag
            der[offset++] = rOrs.toByte()
            // Jumping to the end of the INTEGER field and copying to offset - rLength right-aligns
            // r, leaving the padding byte, if any, in front.
            offset += rOrs
            System.arraycopy(rsPlusS, rOffset, der, offset - rLength, rLength)

            der[offset++] = der_integer_tag
            der[offset++] = sOrs.toByte()
            offset += sOrs
            System.arraycopy(rsPlusS, signatureOffset, der, offset - sLength, sLength)
            return der
        }

        /**
         * Finds the raw resource named resourceName in the package that owns a known dimen
         * resource, then reads it as UTF-8 text. maxLength of zero or less reads the whole
         * resource after skipping skipBytes bytes.
         */
        @JvmStatic
        fun readRawResourceText(maxLength: Int, skipBytes: Long, context: Context, resourceName: String): String {
            val identifier: Int
            val resources = context.applicationContext.resources
            val packageName = resources.getResourcePackageName(R.dimen.abc_alert_dialog_button_dimen)

            // getIdentifier returns 0 when no raw resource has that name, and openRawResource then
            // fails with Resources.NotFoundException.
            identifier = resources.getIdentifier(resourceName, "raw", packageName)
            return readStreamToString(
                resources.openRawResource(identifier), skipBytes, maxLength
            )
        }

        /**
         * Walks indices 0 until bytes.h(), reading each with a(i), and writes them as a
         * quoted-style literal: named escapes for control bytes, backslash escapes for quotes and
         * backslash, printable ASCII as is, and three octal digits for everything else.
         */
        @JvmStatic
        fun toEscapedString(bytes: u5_2): String {
            val sb = StringBuilder(bytes.h())
            for (i in 0 until bytes.h()) {
                val b = bytes.a(i)
                when (b.toInt()) {
                    0x07 -> sb.append("\\a")
                    0x08 -> sb.append("\\b")
                    0x09 -> sb.append("\\t")
                    0x0A -> sb.append("\\n")
                    0x0B -> sb.append("\\v")
                    0x0C -> sb.append("\\f")
                    0x0D -> sb.append("\\r")
                    '\''.code -> sb.append("\\'")
                    '\"'.code -> sb.append("\\\"")
                    '\\'.code -> sb.append("\\\\")
                    else -> if (b >= 0x20 && b <= 0x7e) { // ASCII printable starting with ' '
                        sb.append(b.toInt().toChar())
                    } else {
                        // Escape as a backslash followed by three octal digits
                        sb.append('\\')
                        sb.append((48 + (b.toInt() ushr 6 and 3)).toChar())
                        sb.append((48 + (b.toInt() ushr 3 and 7)).toChar())
                        sb.append((48 + (b.toInt() and 7)).toChar())
                    }
                }
            }
            return sb.toString()
        }

        /**
         * n is the number of bytes to skip first and start caps how many bytes are read; start of
         * zero or less means no cap.
         */
        @JvmStatic
        fun readStreamToString(stream: InputStream, n: Long, start: Int): String {
            val temp = ByteArray(1024)
            val baos = ByteArrayOutputStream()
            try {
                stream.skip(n)
                var length = start

                if (length <= 0) {
                    length = Integer.MAX_VALUE
                }

                // Reads in chunks of at most 1024 bytes. Example: start 1500 reads up to 1024
                // bytes, then up to 476, and stops early if the stream ends.
                while (length > 0) {
                    val offset = 0
                    val count = min(length, 1024)
                    val dataRead = stream.read(temp, offset, count)
                    if (dataRead == -1) {
                        // No more data
                        break
                    }
                    baos.write(temp, offset, dataRead)
                    length -= dataRead
                }
                // The stream is closed only when reading finishes without an IOException.
                stream.close()
            } catch (e: IOException) {
                throw RuntimeException("Failed to read license or metadata text.", e)
            }
            try {
                return baos.toString("UTF-8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("Unsupported encoding UTF8. This should always be supported.", e)
            }
        }

        /**
         * Identity is checked first, so two nulls are equal; a null a with a non-null b is false,
         * and otherwise String.equals decides, so b must be a String with the same characters.
         */
        @JvmStatic
        fun stringEquals(a: String?, b: Any?): Boolean {
            return if (a === b) {
                true
            } else if (a == null) {
                false
            } else a.equals(b)
        }

        /**
         * Compares only year, month and day, each read in its own Calendar's time zone, so the
         * time of day is ignored.
         */
        @JvmStatic
        fun isSameDay(now: Calendar, date: Calendar): Boolean {
            return now[Calendar.YEAR] == date[Calendar.YEAR] &&
                now[Calendar.MONTH] == date[Calendar.MONTH] &&
                now[Calendar.DAY_OF_MONTH] == date[Calendar.DAY_OF_MONTH]
        }

        /**
         * Emits an invokestatic call to the matching valueOf method, boxing the primitive already
         * on the stack. Sort 12 is handled as 10; 10 and any sort outside 1..8 emit nothing.
         */
        @JvmStatic
        fun emitBoxValue(mv: MethodCodeVisitor, tempVal: TypeInfo) {
            val tempValSort = if (tempVal.sort == 12) 10 else tempVal.sort
            // Opcode 184 is invokestatic
            when (tempValSort) {
                1 -> mv.emitInvoke(false, "java/lang/Boolean", "valueOf", 184, "(Z)Ljava/lang/Boolean;")
                2 -> mv.emitInvoke(false, "java/lang/Character", "valueOf", 184, "(C)Ljava/lang/Character;")
                3 -> mv.emitInvoke(false, "java/lang/Byte", "valueOf", 184, "(B)Ljava/lang/Byte;")
                4 -> mv.emitInvoke(false, "java/lang/Short", "valueOf", 184, "(S)Ljava/lang/Short;")
                5 -> mv.emitInvoke(false, "java/lang/Integer", "valueOf", 184, "(I)Ljava/lang/Integer;")
                6 -> mv.emitInvoke(false, "java/lang/Float", "valueOf", 184, "(F)Ljava/lang/Float;")
                7 -> mv.emitInvoke(false, "java/lang/Long", "valueOf", 184, "(J)Ljava/lang/Long;")
                8 -> mv.emitInvoke(false, "java/lang/Double", "valueOf", 184, "(D)Ljava/lang/Double;")
            }
        }

        /**
         * Searches only the first size elements, which must be sorted ascending. It returns a
         * matching index, not necessarily the first of several duplicates, or the inverted
         * insertion point when the value is absent.
         */
        @JvmStatic
        fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                // ushr binds more loosely than +, so this is (lo + hi) shifted unsigned, which
                // stays correct even if the sum overflows Int.
                val mid = lo + hi ushr 1
                val midVal = array[mid]
                when {
                    midVal < value -> {
                        lo = mid + 1
                    }
                    midVal > value -> {
                        hi = mid - 1
                    }
                    else -> {
                        return mid // value found
                    }
                }
            }
            // Example: searching 4 in [1, 3, 5] ends with lo = 2, so the result is inv(2) = -3; a
            // caller recovers the insertion point 2 with inv again.
            return lo.inv() // value not present
        }

        /**
         * Same search as binarySearchInts, for a LongArray; the same sorting precondition and
         * return encoding apply.
         */
        @JvmStatic
        fun binarySearchLongs(size: Int, value: Long, array: LongArray): Int {
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                val mid = lo + hi ushr 1
                val midVal = array[mid]
                when {
                    midVal < value -> {
                        lo = mid + 1
                    }
                    midVal > value -> {
                        hi = mid - 1
                    }
                    else -> {
                        return mid // value found
                    }
                }
            }
            return lo.inv() // value not present
        }

        // True when the nodes are spread more horizontally than vertically.
        @JvmStatic
        fun isWithinRadius(semanticsNodes: ArrayList<*>): Boolean {
            // Fewer than two nodes cannot show a direction and count as horizontal.
            if (semanticsNodes.size < 2) return true

            val newDiffs: List<PackedOffset> = if (semanticsNodes.size != 0 && semanticsNodes.size != 1) {
                // Distances between the centers of neighbouring nodes
                val diffs: MutableList<PackedOffset> = ArrayList()
                var prevItem = semanticsNodes[0] as SemanticsNode

                val lastIndex = semanticsNodes.lastIndex
                for (i in 1..lastIndex) {
                    val item = semanticsNodes[i] as SemanticsNode
                    // Differences are taken between the centers of neighbouring nodes in list
                    // order, not in screen order. Example: centers (0,0), (10,2), (20,1) give
                    // differences (10,2) and (10,1).
                    val x = abs(PackedOffset.x(prevItem.boundsInRoot().center()) - PackedOffset.x(item.boundsInRoot().center()))
                    val y = abs(PackedOffset.y(prevItem.boundsInRoot().center()) - PackedOffset.y(item.boundsInRoot().center()))
                    diffs.add(PackedOffset(OffsetUtils.packOffset(x, y)))
                    prevItem = item
                }
                diffs
            } else {
                emptyList()
            }

            // The per-pair differences are combined with PackedOffset.plus, and the final x and y
            // components are compared.
            val sum: Long = if (newDiffs.size == 1) {
                newDiffs[0].packedValue
            } else {
                if (newDiffs.isEmpty()) {
                    throw UnsupportedOperationException("Empty collection can't be reduced.")
                }
                var accumulator = newDiffs[0]
                val lastIndex = newDiffs.lastIndex
                for (i in 1..lastIndex) {
                    accumulator = PackedOffset(PackedOffset.plus(accumulator.packedValue, newDiffs[i].packedValue))
                }
                accumulator.packedValue
            }

            return PackedOffset.y(sum) < PackedOffset.x(sum)
        }

        /**
         * Takes exactly one 16-byte block, read big-endian, and returns a new block; the input is
         * not changed.
         */
        @JvmStatic
        fun doubleGcmBlock(v: ByteArray): ByteArray {
            require(v.size == 16) { "value must be a block." }
            val r = ByteArray(16)

            // Shift the whole block left by one bit, carrying the top bit of the next byte.
            for (i in r.indices) {
                // Each byte moves up one bit, and the top bit of the following byte fills its low
                // bit, so bits carry across byte boundaries.
                r[i] = (v[i].toInt() shl 1 and 0xFE).toByte()
                if (i < 15) {
                    val v_ip1 = v[i + 1]
                    r[i] = (r[i].toInt() or (v_ip1.toInt() shr 7 and 0x1).toByte().toInt()).toByte()
                }
            }

            // If the top bit of v was set, xor the reduction constant into the last byte.
            r[15] = (r[15].toInt() xor (v[0].toInt() shr 7 and 0x87).toByte().toInt()).toByte()
            return r
        }

        /**
         * Both upper- and lowercase digits are accepted. Example: "0aFF" gives bytes 0x0A and
         * 0xFF; an empty string gives an empty array.
         */
        @JvmStatic
        fun hexStringToBytes(value: String): ByteArray {
            require(value.length % 2 == 0) { "Expected a string of even length" }
            val l = value.length / 2
            val bValue = ByteArray(l) { 0 }
            for (i in 0 until l) {
                val high = Character.digit(value[2 * i], 16)
                val low = Character.digit(value[2 * i + 1], 16)
                // A character that is not a hex digit fails the whole conversion with
                // IllegalArgumentException.
                require(!(high == -1 || low == -1)) { "input is not hexadecimal" }
                bValue[i] = (high * 16 + low).toByte()
            }
            return bValue
        }

        @JvmStatic
        fun bytesToHexString(value: ByteArray): String {
            val sb = StringBuilder(2 * value.size)
            for (b in value) {
                // Masking with 255 maps a negative byte onto 0..255. Example: -1 becomes 255,
                // written as "ff"; output is always lowercase with two characters per byte.
                val i = b.toInt() and 255
                sb.append("0123456789abcdef"[i / 16])
                sb.append("0123456789abcdef"[i % 16])
            }
            return sb.toString()
        }

        /**
         * Restores saved arguments and state for key when present, gets or creates the view model
         * through a ViewModelProvider with a MavericksFactory, registers a saved-state provider
         * under the same key, and returns the wrapped view model.
         */
        @JvmStatic
        fun provideMavericksViewModel(
            viewModelClass: Class<*>,
            stateClass: Class<*>,
            viewModelContext: ViewModelContext,
            key: String
        ): MavericksViewModel {
            val stateFactory = DefaultStateFactory()

            val savedStateRegistry = viewModelContext.registry()
            // Must run only after the registry has restored its state, or this fails with
            // IllegalStateException.
            check(savedStateRegistry.isRestored) { "You can only access a view model after super.onCreate of your activity/fragment has been called." }

            val bundle = savedStateRegistry.consumeRestoredStateForKey(key)

            val restoredViewModelInfo = if (bundle != null) {
                val initialArgs = bundle.get("mvrx:saved_args")
                val savedInstanceState = bundle.getBundle("mvrx:saved_instance_state")
                val restoredViewModelClass = bundle.getSerializable("mvrx:saved_viewmodel_class") as? Class<*>
                val restoredStateClass = bundle.getSerializable("mvrx:saved_state_class") as? Class<*>

                // A restored bundle must contain all three entries; missing any one throws
                // IllegalArgumentException, while missing saved args are allowed.
                requireNotNull(savedInstanceState) { "State was not saved prior to restoring!" }
                requireNotNull(restoredViewModelClass) { "ViewModel class was not properly saved prior to restoring!" }
                requireNotNull(restoredStateClass) { "State class was not properly saved prior to restoring!" }

                // The context is rebuilt with the restored args as arguments; context types other
                // than activity or fragment throw.
                val newViewModelContext = when (viewModelContext) {
                    is ActivityViewModelContext -> ActivityViewModelContext(
                        viewModelContext.activity,
                        initialArgs,
                        viewModelContext.owner,
                        viewModelContext.savedStateRegistry
                    )
                    is FragmentViewModelContext -> FragmentViewModelContext(
                        viewModelContext.activity,
                        initialArgs,
                        viewModelContext.fragment,
                        viewModelContext.owner,
                        viewModelContext.savedStateRegistry
                    )
                    else -> throw NoWhenBranchMatchedException()
                }

                StateRestorer(
                    newViewModelContext,
                    restoredViewModelClass,
                    restoredStateClass,
                    BundleStateRestore(savedInstanceState)
                )
            } else {
                null
            }

            val viewModelContextForCreation = restoredViewModelInfo?.viewModelContext ?: viewModelContext

            // The store owner comes from the caller's context even when a restored context is used
            // for creation.
            val viewModelHoldersStore = viewModelContext.viewModelStoreOwner().let {
                val vmOwner = MavericksFactory(
                    viewModelClass,
                    stateClass,
                    viewModelContextForCreation,
                    key,
                    restoredViewModelInfo,
                    false,
                    stateFactory
                )
                ViewModelProvider(it, vmOwner)
            }

            // The returned object is cast to MavericksViewModelWrapper, so anything else under
            // this key throws ClassCastException.
            val mvrxViewModel = viewModelHoldersStore.b(MavericksViewModelWrapper::class.java, key) as MavericksViewModelWrapper

            try {
                viewModelContext.registry().registerSavedStateProvider(
                    key,
                    SavedStateBundleProvider(mvrxViewModel, viewModelContextForCreation, restoredViewModelInfo, viewModelClass, stateClass)
                )
            } catch (e: IllegalArgumentException) {
                // A failed registration is ignored.
            }

            return mvrxViewModel.viewModel
        }

        /**
         * An absent or null member gives null, a String member is wrapped in Base64Url, and any
         * other type throws ParseException.
         */
        @Throws(ParseException::class)
        @JvmStatic
        fun parseOptionalObject(
            key: String,
            jsonObject: Map<String, Any?>
        ): Base64Url? {
            val obj = getJsonMember(jsonObject, key, String::class.java) as String? ?: return null
            return Base64Url(obj)
        }

        @Throws(ParseException::class)
        @JvmStatic
        fun getJsonMember(
            jsonObject: Map<String, Any?>,
            key: String,
            `class`: Class<*>
        ): Any? {
            // A missing key and a key mapped to null both give null, so callers cannot tell them
            // apart.
            val value = (jsonObject)[key] ?: return null
            // The check uses the value's runtime class. Example: an Integer passes for Number, a
            // String fails.
            if (!`class`.isAssignableFrom(value.javaClass)) {
                throw ParseException("Unexpected type of JSON object member with key $key", 0)
            }
            return value
        }

        /**
         * Builds "get" followed by the name with a leading ASCII a..z uppercased. Example: "name"
         * gives "getName"; "éclair" keeps its first letter. propertyName must not be empty, since
         * its first character is read unguarded.
         */
        @JvmStatic
        fun toGetterName(propertyName: String): String {
            val length = propertyName.length
            val chars = CharArray(length + 3)
            chars[0] = 'g'
            chars[1] = 'e'
            chars[2] = 't'

            var first = propertyName[0]
            if (first in 'a'..'z') {
                // Lowercase and uppercase ASCII letters are 32 apart, so 'n' (110) becomes 'N'
                // (78).
                first -= 32
            }

            chars[3] = first

            for (i in 1 until length) {
                chars[i + 3] = propertyName[i]
            }

            return String(chars)
        }

        @Throws(ParseException::class)
        @JvmStatic
        fun getJsonMap(
            key: String, jsonObject: JsonObject
        ): Map<String, Any?>? {
            // Only the keys are checked to be strings; values are returned without any type check.
            val value = getJsonMember(jsonObject, key, Map::class.java) as Map<*, *>?
                ?: return null
            var value2: Map<String, Any?>? = null

            // Check all keys are strings
            for (k in value.keys) {
                if (k !is String) {
                    throw ParseException("JSON object member with key $key not a JSON object", 0)
                }
            }

            @Suppress("UNCHECKED_CAST")
            value2 = value as Map<String, Any?>

            return value2
        }

        /**
         * Missing or null members throw ParseException. Example: 3.9 becomes 3, since a fractional
         * number is cut toward zero by toLong.
         */
        @Throws(ParseException::class)
        @JvmStatic
        fun getRequiredLong(
            key: String,
            jsonObject: HashMap<String, Any?>
        ): Long {
            val value = getJsonMember(jsonObject, key, Number::class.java) as Number?
                ?: throw ParseException("JSON object member with key $key is missing or null", 0)
            return value.toLong()
        }

        /**
         * Returns null for a missing or null member and throws ParseException for a non-list or a
         * list holding non-strings.
         */
        @Throws(ParseException::class)
        @JvmStatic
        fun getStringList(
            key: String,
            jsonObject: Map<String, Any?>
        ): List<String>? {
            val value = getJsonMember(jsonObject, key, List::class.java) as List<*>?

            val valueArray = if (value == null) {
                null
            } else {
                // Check all list entries are strings
                try {
                    // The copy goes into a String array, so storing any non-String element throws
                    // ArrayStoreException, which is how the entries get checked; null entries
                    // still pass.
                    @Suppress("UNCHECKED_CAST")
                    (value as List<String>).toTypedArray()
                } catch (e: ArrayStoreException) {
                    throw ParseException("JSON object member with key \"" + key + "\" is not an array of strings", 0)
                }
            }

            return if (valueArray == null) {
                // The result is a fixed-size list backed by the copied array.
                null
            } else Arrays.asList(*valueArray)
        }

        /**
         * An absent or null member gives null; text that is not a valid URI gives ParseException
         * carrying the URISyntaxException message.
         */
        @Throws(ParseException::class)
        @JvmStatic
        fun getUri(key: String, jsonObject: Map<String, Any?>): URI? {
            val value = getJsonMember(jsonObject, key, String::class.java) as String?
            if (value == null) {
                return null
            } else {
                val uri: URI
                try {
                    uri = URI(value)
                    return uri
                } catch (e: URISyntaxException) {
                    throw ParseException(e.message, 0)
                }
            }
        }

        /**
         * True for exactly the nodes whose collection info updateCollectionInfo may set, explicit
         * info or a selectable group.
         */
        @JvmStatic
        fun hasRangeInfo(node: SemanticsNode) =
            SemanticsLookup.getOrNull(node.config(), SemanticsProperties.COLLECTION_INFO) != null ||
                SemanticsLookup.getOrNull(node.config(), SemanticsProperties.SELECTABLE_GROUP) != null

        /**
         * Both times are cut to local midnight before subtracting, so the hour does not matter.
         * Rounding absorbs 23- and 25-hour days across clock changes. Example: three calendar days
         * ago gives 3 and true; seven gives false.
         */
        @JvmStatic
        fun isWithinLastWeek(date: Date): Boolean {
            val cal = Calendar.getInstance()
            cal.time = date
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            val then = cal.timeInMillis
            val now = Calendar.getInstance()
            now[Calendar.HOUR_OF_DAY] = 0
            now[Calendar.MINUTE] = 0
            now[Calendar.SECOND] = 0
            now[Calendar.MILLISECOND] = 0
            val present = now.timeInMillis
            val diff = present - then
            val days = Math.round(diff / (1000.0 * 60 * 60 * 24))
            // Future dates give a negative count and so also return true.
            return days < 7
        }

        @JvmStatic
        fun isToday(date: Date): Boolean {
            val today = Calendar.getInstance()
            val dc = Calendar.getInstance()
            dc.time = date
            return isSameDay(today, dc)
        }

        @JvmStatic
        fun isYesterday(date: Date): Boolean {
            val now = Calendar.getInstance()
            val dc = Calendar.getInstance()
            dc.time = date
            // Calendar.add rolls across month and year ends. Example: on the first of January it
            // compares against the last day of the previous December.
            now.add(Calendar.DATE, -1)
            return isSameDay(now, dc)
        }

        /**
         * Replaces each "%s" in order with the next argument and lists any arguments left over in
         * square brackets; extra placeholders stay in the text. Example: ("x %s", 1, 2) gives "x 1
         * [2]" and ("a %s b %s", 1) gives "a 1 b %s".
         */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            val template0: String = template
            val args0 = args.size
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var i = 0
            while (i < args0) {
                val arg = values[i]
                // Entries of args are overwritten in place with their string forms. A toString
                // that throws is logged and replaced by a marker naming the class, identity hash
                // and exception type, so formatting itself never fails on a bad argument.
                values[i] =
                    if (arg == null) {
                        "null"
                    } else {
                        try {
                            arg.toString()
                        } catch (e: Exception) {
                            // Default toString() behavior - see Object.toString()
                            val objectToString =
                                arg.javaClass.name +
                                    '@' +
                                    Integer.toHexString(System.identityHashCode(arg))
                            Logger.getLogger("com.google.common.base.Strings")
                                .log(
                                    Level.WARNING,
                                    "Exception during lenientFormat for $objectToString",
                                    e
                                )
                            "<$objectToString threw ${e.javaClass.name}>"
                        }
                    }
                ++i
            }

            // The capacity is only an estimate of 16 characters per argument; the builder still
            // grows as needed.
            val builder = StringBuilder(template0.length + (args0 * 16))
            var templateStart = 0
            var j = 0

            while (j < args0) {
                val placeholderStart = template0.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template0.substring(templateStart, placeholderStart))
                builder.append(values[j])
                // Skipping two characters moves past the "%s" just used, so the next search starts
                // after it.
                templateStart = placeholderStart + 2
                j++
            }

            // Append the rest of the template.
            builder.append(template0.substring(templateStart, template0.length))

            // Arguments without a placeholder are listed in square brackets.
            if (j < args0) {
                builder.append(" [")
                builder.append(values[j])

                for (k in j + 1 until args0) {
                    builder.append(", ")
                    builder.append(values[k])
                }

                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Each slot gets its own new Label, so no two entries share one.
         */
        @JvmStatic
        fun createArray(size: Int): Array<Label> {
            return Array(size) { Label() }
        }

        /**
         * Counts whole days between the date and today in the default time zone, ignoring time of
         * day; a future date gives a negative number.
         */
        @JvmStatic
        fun daysSince(date: Date): Int {
            val from = LocalDate(date)
            val now = LocalDate()
            val difference = Days.daysBetween(from, now).days
            return difference
        }
    }
}

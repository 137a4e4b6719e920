package app.ui.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import box.BoxPolicy
import box.BoxRestart
import bytes.ByteChecks
import charsets.TextCharsets
import colors.TintFilter
import common.SaveableContent
import common.SaveableDefaults
import common.SaveableFactory
import common.SaveableHolder
import common.SaveableRestart
import common.SaveableRestore
import common.SaverImpl
import composable.ComposableFactory
import descriptions.DescriptionSemantics
import functions.Invokable1
import functions.Invokable2
import functions.Invokable3
import graphics.PainterSource
import http.BytesBody
import http.ContentType
import image.ImagePolicy
import image.ImageRestart
import layout.ContentScaling
import layout.ContentScalings
import layout.LayoutFunctions
import logging.AppLog
import material.Widgets
import modules.ModuleRegistry
import node.NodeSetters
import node.NodeSteps
import parcels.SafeParcel
import preconditions.Requirements
import runtime.ComposeRuntime
import runtime.ComposerMarkers
import runtime.NodeApplier
import runtime.SkippableNodeUpdater
import runtime.UiComposer
import saveable.SaveableLocals
import saveable.StateRegistry
import semantics.SemanticsModifiers
import serial.SerializationFailure
import serial.TypeSerializer
import serialsupport.SerialMessages
import support.ConstructorWrapper
import ui.Alignments
import ui.ElementModifier
import ui.ModifierCompanion
import ui.PlacementAlignment
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset

abstract class UiUtils {
    companion object {

        /**
         * This stays null until it is assigned, so readers must handle null.
         */
        @JvmField
        var appContext: Context? = null

        @JvmStatic
        fun isHighWordZero(value: Long): Boolean {
            // Only bits 32 to 39 are tested; bits 40 and up are not examined. For example,
            // 0x1_0000_0000 gives false, while 0x100_0000_0000 gives true.
            return (value and 0xff00000000L) == 0L
        }

        @JvmStatic
        fun packDouble(value: Double): Long {
            // The value is narrowed to float first, so precision beyond a float is lost.
            // 4294967296 is 1 shl 32, which sets bit 32 above the float bits.
            return packFloatBits(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun packInt(value: Int): Long {
            return packFloatBits(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun packFloatBits(value: Float, type: Long): Long {
            val bits = java.lang.Float.floatToIntBits(value)
            // The mask keeps only the low 32 bits. Without it, a negative float's int bits would
            // sign-extend when widened and overwrite the tag: -1.0f widens to 0xFFFFFFFFBF800000.
            // For example, 1.0f has bits 0x3F800000, so packInt(1) returns 0x1_3F80_0000.
            return type or (bits.toLong() and 4294967295L)
        }

        @JvmStatic
        fun regionMatches(
            a: ByteArray,
            aOffset: Int,
            b: ByteArray,
            bOffset: Int,
            byteCount: Int
        ): Boolean {
            // There are no bounds checks: both ranges must lie inside their arrays, or
            // ArrayIndexOutOfBoundsException escapes. A byteCount of 0 returns true.
            for (i in 0..<byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun LinkedHashMap<*, *>.filterKeys(predicate: Invokable1): ArrayList<Any?> {
            val matching = LinkedHashMap<Any?, Any?>()
            for (entry in entries) {
                // Only null values pass the cast check; any other value is rejected.
                if (entry.value != null) {
                    throw ClassCastException()
                }
            }
            val list = ArrayList<Any?>()
            for (key in matching.keys) {
                if (predicate.invoke(key as String) as Boolean) {
                    list.add(key)
                }
            }
            return list
        }

        @JvmStatic
        fun playAnimatorsWithDelay(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
            var timing = 0L

            for (animator in animators) {
                // The end time includes each child's start delay, not just its duration.
                val end = animator.startDelay + animator.duration
                timing = maxOf(timing, end)
            }

            // A do-nothing animator lasting as long as the latest-ending child is inserted first,
            // so the set runs at least that long. Example: children ending at 300 ms and 250 ms
            // give a 300 ms filler. The caller's list is modified.
            val delayAnimation = ValueAnimator.ofInt(0, 0) as Animator
            delayAnimation.duration = timing

            animators.add(0, delayAnimation)

            animatorSet.playTogether(animators)
        }

        @JvmStatic
        fun checkNotNull(obj: Any?, message: String) {
            // This throws IllegalArgumentException rather than NullPointerException, with " may
            // not be null" appended to the message.
            if (obj == null) {
                throw IllegalArgumentException(message + " may not be null")
            }
        }

        @JvmStatic
        fun isSameClass(obj1: Any, obj2: Any): Boolean {
            // This compares exact runtime classes: a subclass instance does not match its parent.
            return obj1.javaClass == obj2.javaClass
        }

        @JvmStatic
        fun serializerOrThrow(module: ModuleRegistry, type: Type): TypeSerializer {
            val intrinsicSerializer = SharedHelpers.serializerForType(module, type, true)
            // A missing serializer becomes SerializationFailure naming the raw class of type, so
            // generic types report their erased class.
            return intrinsicSerializer ?: throw SerializationFailure(
                SerialMessages.notFoundMessage(SharedHelpers.rawClassOf(type).kotlin)
            )
        }

        @JvmStatic
        fun checkIndexInclusive(index: Int, size: Int) {
            // index == size is accepted, as an insertion point; checkIndex below rejects it.
            if (index !in 0..size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // (offset or byteCount) < 0 catches either value being negative in a single test. size
            // - offset < byteCount avoids computing offset + byteCount, which could overflow.
            // Example: with size 10 and offset 4, byteCount may be at most 6.
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index !in 0..<size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRange(from: Int, to: Int, size: Int) {
            // Bounds are checked before ordering. So from 5, to 3, size 2 throws
            // IndexOutOfBoundsException, not IllegalArgumentException. from == to is an empty
            // range and passes.
            if (from < 0 || to > size) {
                throw IndexOutOfBoundsException("fromIndex: $from, toIndex: $to, size: $size")
            }
            if (from > to) {
                throw IllegalArgumentException("fromIndex: $from > toIndex: $to")
            }
        }

        @JvmStatic
        fun toRequestBody(string: String, mediaType: ContentType?): BytesBody {
            var charset: Charset = TextCharsets.utf8
            var contentType: ContentType? = mediaType
            // A null media type gives a UTF-8 body with no content type. A type without a charset
            // gets "; charset=utf-8" appended, so the header names the encoding actually used. A
            // type with a charset is kept, and that charset encodes the text.
            if (contentType != null) {
                val resolved = contentType.charsetOrDefault(null)
                if (resolved == null) {
                    contentType = Widgets.parseContentType("$contentType; charset=utf-8")
                } else {
                    charset = resolved
                }
            }
            val bytes = string.toByteArray(charset)
            val length = bytes.size
            // This check always passes, since the offset is 0 and the count is the full length.
            ByteChecks.checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
            return BytesBody(contentType, length, bytes, 0)
        }

        @JvmStatic
        fun readFileText(file: File): String? {
            var returnText: String? = null
            try {
                // If opening the file fails, the outer catch handles it. Once the file is open,
                // the reader is closed in finally even when reading throws.
                val reader = BufferedReader(FileReader(file))
                var line: String?
                var text: StringBuilder? = null
                try {
                    // Lines are joined with the platform separator, so original line endings are
                    // replaced and a trailing newline is dropped. For example, "a\nb\n" becomes
                    // "a" + separator + "b".
                    val separator: String? = java.lang.System.getProperty("line.separator")
                    text = StringBuilder()
                    line = reader.readLine()
                    if (line != null) {
                        text.append(line)
                        while ((reader.readLine().also { line = it }) != null) {
                            text.append(separator)
                            text.append(line)
                        }
                    }
                } finally {
                    reader.close()
                }
                // An empty file yields "", not null. null is returned only after an IOException
                // has been logged.
                returnText = text.toString()
            } catch (e: IOException) {
                AppLog.error("AppCenter", "Could not read file " + file.absolutePath, e)
            }
            return returnText
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeFileText(file: File, data: String) {
            // Empty or whitespace-only data writes nothing and leaves any existing file unchanged;
            // otherwise the file is overwritten. An IOException propagates after the writer is
            // closed.
            if (!TextUtils.isEmpty(data) && TextUtils.getTrimmedLength(data) > 0) {
                val writer = BufferedWriter(FileWriter(file))
                try {
                    writer.write(data)
                } finally {
                    writer.close()
                }
            }
        }

        @JvmStatic
        fun View.setViewTreeOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
            // The owner is stored as a view tag, so lookups must use the same tag id to find it.
            setTag(2131296743, onBackPressedDispatcherOwner)
        }

        @JvmStatic
        fun renderImage(
            painter: PainterSource,
            contentDescription: String?,
            modifier: ElementModifier?,
            alignment: PlacementAlignment?,
            contentScale: ContentScaling?,
            alpha: Float,
            colorFilter: TintFilter?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1142754848)
            var semanticsModifier: ElementModifier = ModifierCompanion.empty
            // Each defaults bit replaces one argument: 4 the modifier (empty), 8 the alignment
            // (center), 0x10 the scale (fit), 0x20 alpha (1.0), 0x40 the color filter (none).
            val target: ElementModifier? = if ((defaults and 4) != 0) semanticsModifier else modifier
            val placement = if ((defaults and 8) != 0) Alignments.center else alignment
            val scale = if ((defaults and 0x10) != 0) ContentScalings.fit else contentScale
            var opacity = alpha
            if ((defaults and 0x20) != 0) {
                opacity = 1.0f
            }
            val filter = if ((defaults and 0x40) != 0) null else colorFilter
            // Semantics are added only when a description is given. They are remembered per
            // description, so an unchanged text reuses the same properties object.
            if (contentDescription != null) {
                composer.startReplaceableGroup(-175855396)
                val invalid = composer.changed(contentDescription)
                var cached = composer.rememberedValue()
                if (invalid || cached === ComposerMarkers.empty) {
                    cached = DescriptionSemantics(contentDescription, 2)
                    composer.updateRememberedValue(cached)
                }
                val properties = cached as Invokable1
                composer.endGroup(false)
                semanticsModifier = SemanticsModifiers.semantics(semanticsModifier, false, properties)
            }
            // target must be non-null unless defaults bit 4 is set; a null modifier otherwise
            // throws here.
            val drawModifier = androidx.compose.ui.draw.a_2.d(
                com.launchdarkly.sdk.android.F_2.m(target!!.then(semanticsModifier)),
                painter,
                placement,
                scale,
                opacity,
                filter,
                2
            )
            val measurePolicy = ImagePolicy.instance
            composer.startReplaceableGroup(544976794)
            val keyHash = composer.compoundKeyHash
            val materialized = SharedHelpers.materializeModifier(composer, drawModifier)
            val localMap = composer.currentCompositionLocalMap()
            val factory = NodeSetters.create
            composer.startReplaceableGroup(1405779621)
            if (composer.applier !is NodeApplier) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ConstructorWrapper(factory, 4)) else composer.useNode()
            ComposeRuntime.updateNode(NodeSetters.setMeasurePolicy, composer, measurePolicy)
            ComposeRuntime.updateNode(NodeSetters.setLocals, composer, localMap)
            ComposeRuntime.updateNode(NodeSetters.setModifier, composer, materialized)
            val hashSetter = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeSteps.updateKeyHash(keyHash, composer, keyHash, hashSetter)
            }
            composer.endGroup(true)
            composer.endGroup(false)
            composer.endGroup(false)
            composer.endRestartGroup()?.block =
                ImageRestart(painter, contentDescription, target, placement, scale, opacity, filter, changed, defaults)
        }

        @JvmStatic
        fun provideSaveableState(content: Invokable3, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(674185128)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(content)) 4 else 2) or changed
            } else {
                changed
            }
            // The body is skipped only when the content slot reads 2 (unchanged) and the composer
            // allows skipping.
            if ((dirty and 0xb) == 2 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val registryLocal = SaveableLocals.registry
                val registry = composer.consume(registryLocal) as StateRegistry
                val inputs = arrayOf<Any?>(registry)
                val factory = SaveableFactory(registry, 1)
                // The holder is keyed on the registry, so a different parent registry yields a new
                // holder, restored from that registry.
                val holder = Widgets.rememberSaved(
                    inputs,
                    SaverImpl(SaveableDefaults.empty, 17, factory),
                    SaveableRestore(0, registry),
                    composer,
                    4
                ) as SaveableHolder
                // Children see the holder in place of the parent registry.
                ComposeRuntime.provideLocal(
                    registryLocal.provides(holder),
                    ComposableFactory.create(composer, 1863926504, SaveableContent(holder, 2, content)),
                    composer,
                    56
                )
            }
            composer.endRestartGroup()?.block = SaveableRestart(changed, 0, content)
        }

        @JvmStatic
        fun renderBox(modifier: ElementModifier?, content: Invokable2, composer: UiComposer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-2105228848)
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            var target = modifier
            // 18 is 2+16, so the modifier slot and the content slot both read unchanged.
            if ((dirty and 0x5b) == 18 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    target = ModifierCompanion.empty
                }
                val measurePolicy = BoxPolicy.instance
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val factory = NodeSetters.create
                // Content gets only its own change slot, moved down to slot 0. Once the shifts and
                // masks are applied, (packed shr 9) and 0xe reduces to (dirty shr 3) and 0xe. So a
                // content slot of 32 (changed) reaches content as 4, and 16 (unchanged) reaches it
                // as 2.
                val materialized = LayoutFunctions.materializerOf(target)
                val packed =
                    (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 9) and 0x1c00) or 6
                if (composer.applier !is NodeApplier) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                ComposeRuntime.updateNode(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                ComposeRuntime.updateNode(NodeSetters.setLocals, composer, localMap)
                val hashSetter = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeSteps.updateKeyHash(keyHash, composer, keyHash, hashSetter)
                }
                NodeSteps.applyContent(0, materialized, SkippableNodeUpdater(composer), composer, 2058660585)
                content.invoke(composer, (packed shr 9) and 0xe)
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(false)
            }
            composer.endRestartGroup()?.block = BoxRestart(target, content, changed, defaults, 0)
        }

        @JvmStatic
        fun unmarshallFromBytes(byteArray: ByteArray, creator: Parcelable.Creator<*>): SafeParcel {
            Requirements.checkNotNull(creator)
            val parcel = Parcel.obtain()
            parcel.unmarshall(byteArray, 0, byteArray.size)
            // unmarshall leaves the position at the end of the data. Without rewinding to 0, the
            // creator would read nothing.
            parcel.setDataPosition(0)
            // A creator whose objects are not SafeParcel fails here with ClassCastException.
            val result = creator.createFromParcel(parcel) as SafeParcel
            // The parcel is recycled before returning, so the created object must not keep a
            // reference to it.
            parcel.recycle()
            return result
        }

        @JvmStatic
        fun encodeLengthPrefix(byteCount: Int): ByteArray {
            return if (byteCount == 126) {
                byteArrayOf(126)
            } else {
                // Any other count is written as marker 95 followed by the low 16 bits, big-endian.
                // For example, 300 gives 95, 1, 44. Counts above 65535 lose their high bits.
                byteArrayOf(95, ((byteCount shr 8) and 255).toByte(), (byteCount and 255).toByte())
            }
        }

        @JvmStatic
        fun deleteRecursively(file: File) {
            // listFiles returns null for a plain file or on an I/O error; then only the file
            // itself is deleted. Children are deleted first because a non-empty directory cannot
            // be deleted.
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    deleteRecursively(child)
                }
            }
            // The result of delete is ignored, so a failed deletion goes unreported.
            file.delete()
        }
    }

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>
}

/*
 * Collects static helpers for bit packing, bounds checking, byte and file handling, parcels and
 * JSON format setup, plus Compose composables that draw images, boxes, captions, scaffolds, slot
 * layouts and text fields. Each composable opens a restart group and builds a dirty bitmask from
 * the caller's changed flags and its own equality checks. It skips its body when every tracked
 * argument is unchanged and the composer allows skipping. Otherwise it resolves omitted arguments
 * from the defaults bitmask, emits its content and registers a restart lambda with the resolved
 * values. renderSimpleScaffold delegates to renderScaffold, and the composables share no state
 * beyond the Composer passed in.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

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
import androidx.compose.runtime.internal.composableLambda
import descriptions.DescriptionSemantics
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
import node.ComposeGroups
import node.UiNodeCallbacks
import parcels.SafeParcel
import preconditions.Requirements
import runtime.CompiledLibrary
import runtime.ComposeRuntime
import runtime.ComposerMarkers
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import saveable.SaveableLocals
import saveable.StateRegistry
import semantics.SemanticsModifiers
import serial.SerializationFailure
import serial.TypeSerializer
import serialsupport.SerialMessages
import support.ConstructorWrapper
import androidx.compose.ui.Alignment
import ui.ElementModifier
import androidx.compose.ui.Modifier
import ui.PlacementAlignment
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset
import android.view.Window
import bars.SystemBarColors
import captions.CaptionRestart
import collections.ListHelpers
import extras.ThemeWidgets
import frames.ScaffoldRestart
import holders.ModuleHolder
import hosts.DialogHost
import hosts.HostLocals
import hosts.HostRestart
import inputs.TextInputRestart
import insets.InsetsController
import json.DiscriminatorMode
import json.JsonFormat
import json.JsonFormatBase
import json.JsonSettings
import json.JsonSettingsBuilder
import lazyload.LazyValue
import modules.EmptyModules
import palette.TextStyles
import palette.ThemeColors
import androidx.compose.ui.platform.LocalView
import runtime.ProvidedLocal
import scaffold.ScaffoldColors
import scaffold.ScaffoldContent
import scaffold.ScaffoldDefaults
import scaffold.ScaffoldState
import scaffold.SlotMeasure
import scaffold.SlotsRestart
import screens.ScreenRestart
import sheets.SheetHost
import sheets.SheetLocals
import style.TextAppearance
import support.InputOptions
import systembars.ApplyBars
import theme.ThemeLocals
import validation.PolymorphismCheck

/**
 * Abstract class whose companion holds only static helpers; subclasses supply the three abstract
 * members at the end.
 */
abstract class UiUtils {
    companion object {

        /**
         * Starts as null and is a single mutable global, so any reader must handle the unassigned
         * case.
         */
        @JvmField
        var appContext: Context? = null

        @JvmStatic
        fun isHighWordZero(value: Long): Boolean {
            // Masks only bits 32 through 39. 0x100000000 gives false, 0x10000000000 (bit 40) gives
            // true, and the low 32 bits never affect the result.
            return (value and 0xff00000000L) == 0L
        }

        /**
         * Narrows to Float before packing, so precision beyond float is lost. packDouble(0.5)
         * gives float bits 0x3F000000, which packs to 0x13F000000.
         */
        @JvmStatic
        fun packDouble(value: Double): Long {
            return packFloatBits(value.toFloat(), 4294967296L)
        }

        /**
         * Converts through Float, so ints above 2^24 may round: 16777217 packs as the bits of
         * 16777216.0f.
         */
        @JvmStatic
        fun packInt(value: Int): Long {
            return packFloatBits(value.toFloat(), 4294967296L)
        }

        /**
         * Puts the raw float bits in the low 32 bits and ORs the type tag into the high bits.
         */
        @JvmStatic
        fun packFloatBits(value: Float, type: Long): Long {
            val bits = java.lang.Float.floatToIntBits(value)
            // The 0xFFFFFFFF mask stops sign extension. For -1.0f the bits 0xBF800000 form a
            // negative Int, and without the mask toLong() would fill bits 32-63 with ones and wipe
            // out the tag.
            return type or (bits.toLong() and 4294967295L)
        }

        /**
         * Compares byteCount bytes starting at the two offsets and returns false at the first
         * mismatch. A byteCount of zero returns true.
         */
        @JvmStatic
        fun regionMatches(
            a: ByteArray,
            aOffset: Int,
            b: ByteArray,
            bOffset: Int,
            byteCount: Int
        ): Boolean {
            // No bounds check is done, so a range running past either array throws
            // ArrayIndexOutOfBoundsException from the indexing.
            for (i in 0..<byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun LinkedHashMap<*, *>.filterKeys(predicate: Function1<Nothing, Any?>): ArrayList<Any?> {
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

        /**
         * Makes the set's total length equal to the latest end time of any child. Example:
         * children (delay 100, duration 200) and (delay 0, duration 250) give timing = max(300,
         * 250) = 300, so a 300 ms no-op ValueAnimator is added.
         */
        @JvmStatic
        fun playAnimatorsWithDelay(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
            var timing = 0L

            for (animator in animators) {
                val end = animator.startDelay + animator.duration
                timing = maxOf(timing, end)
            }

            val delayAnimation = ValueAnimator.ofInt(0, 0) as Animator
            delayAnimation.duration = timing

            // Inserts into the caller's own list, so after the call the list holds one extra
            // animator at index 0.
            animators.add(0, delayAnimation)

            animatorSet.playTogether(animators)
        }

        /**
         * The message is a name that gets a suffix: "name" produces "name may not be null".
         */
        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            if (value == null) {
                throw IllegalArgumentException(message + " may not be null")
            }
        }

        /**
         * Compares exact runtime classes, so a subclass instance and a parent-class instance give
         * false.
         */
        @JvmStatic
        fun isSameClass(first: Any, second: Any): Boolean {
            return first.javaClass == second.javaClass
        }

        /**
         * Asks the module for a serializer for the reflected type. A null result becomes a
         * SerializationFailure whose message names the raw class of the type.
         */
        @JvmStatic
        fun serializerOrThrow(module: ModuleRegistry, type: Type): TypeSerializer {
            val intrinsicSerializer = SharedHelpers.serializerForType(module, type, true)
            return intrinsicSerializer ?: throw SerializationFailure(
                SerialMessages.notFoundMessage(SharedHelpers.rawClassOf(type).kotlin)
            )
        }

        /**
         * Accepts index == size, so insertion positions pass: with size 3, index 3 is accepted and
         * 4 throws.
         */
        @JvmStatic
        fun checkIndexInclusive(index: Int, size: Int) {
            if (index !in 0..size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // ORing offset and byteCount catches a negative value in either one through the sign
            // bit. Testing size - offset < byteCount avoids overflowing offset + byteCount. With
            // size 10 and offset 4, byteCount 6 passes and 7 throws.
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /**
         * Half-open range: with size 3, only 0, 1 and 2 pass.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index !in 0..<size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Bounds are checked before order, so from 2, to 11, size 10 throws
         * IndexOutOfBoundsException, while from 5, to 3, size 10 throws IllegalArgumentException.
         * from == to is an allowed empty range.
         */
        @JvmStatic
        fun checkRange(from: Int, to: Int, size: Int) {
            if (from < 0 || to > size) {
                throw IndexOutOfBoundsException("fromIndex: $from, toIndex: $to, size: $size")
            }
            if (from > to) {
                throw IllegalArgumentException("fromIndex: $from > toIndex: $to")
            }
        }

        /**
         * A null media type encodes as UTF-8 with a null content type. A type that states a
         * charset is encoded with that charset.
         */
        @JvmStatic
        fun toRequestBody(string: String, mediaType: ContentType?): BytesBody {
            var charset: Charset = TextCharsets.utf8
            var contentType: ContentType? = mediaType
            if (contentType != null) {
                val resolved = contentType.charsetOrDefault(null)
                if (resolved == null) {
                    // When the type states no charset, the string is encoded as UTF-8 and ";
                    // charset=utf-8" is appended to the type so the body's declared type matches
                    // its bytes.
                    contentType = Widgets.parseContentType("$contentType; charset=utf-8")
                } else {
                    charset = resolved
                }
            }
            val bytes = string.toByteArray(charset)
            val length = bytes.size
            // Offset 0 with count equal to the array size always fits, so this check cannot fail
            // here.
            ByteChecks.checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
            return BytesBody(contentType, length, bytes, 0)
        }

        /**
         * Returns null only when an IOException occurs, after logging it. An empty file returns an
         * empty string.
         */
        @JvmStatic
        fun readFileText(file: File): String? {
            var returnText: String? = null
            try {
                val reader = BufferedReader(FileReader(file))
                var line: String?
                var text: StringBuilder? = null
                try {
                    // Lines are rejoined with the platform separator and no trailing one. A file
                    // "a\nb\n" yields "a", separator, "b", so a final newline is dropped.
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
                    // Closing in finally releases the file even when readLine throws, and the
                    // exception still reaches the outer catch.
                    reader.close()
                }
                returnText = text.toString()
            } catch (e: IOException) {
                AppLog.error("AppCenter", "Could not read file " + file.absolutePath, e)
            }
            return returnText
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeFileText(file: File, data: String) {
            // Null-like empty or whitespace-only data writes nothing, so an existing file keeps
            // its old contents and a missing file is not created. Otherwise FileWriter truncates
            // and overwrites. IOException propagates to the caller.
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
            // Stores the owner as a view tag under this fixed key, so any lookup must read the
            // same key from this view.
            setTag(2131296743, onBackPressedDispatcherOwner)
        }

        /**
         * Draws a painter as a layout node. The defaults bits select fallbacks: 4 gives an empty
         * modifier, 8 gives Alignment.Center, 0x10 gives ContentScalings.fit, 0x20 gives alpha 1.0
         * and 0x40 gives no color filter. For example, defaults 0x24 keeps the given alignment,
         * scale and filter but uses the empty modifier and full opacity.
         */
        @JvmStatic
        fun renderImage(
            painter: PainterSource,
            contentDescription: String?,
            modifier: ElementModifier?,
            alignment: PlacementAlignment?,
            contentScale: ContentScaling?,
            alpha: Float,
            colorFilter: TintFilter?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1142754848)
            var semanticsModifier: ElementModifier = Modifier
            // Unless bit 4 is set, the caller must pass a non-null modifier, because target!! is
            // applied below.
            val target: ElementModifier? = if ((defaults and 4) != 0) semanticsModifier else modifier
            val placement = if ((defaults and 8) != 0) Alignment.Center else alignment
            val scale = if ((defaults and 0x10) != 0) ContentScalings.fit else contentScale
            var opacity = alpha
            if ((defaults and 0x20) != 0) {
                opacity = 1.0f
            }
            val filter = if ((defaults and 0x40) != 0) null else colorFilter
            // A null description adds no semantics. A non-null one is remembered and rebuilt only
            // when the description changes or nothing is cached yet.
            if (contentDescription != null) {
                composer.startReplaceableGroup(-175855396)
                val invalid = composer.changed(contentDescription)
                var cached = composer.rememberedValue()
                if (invalid || cached === ComposerMarkers.empty) {
                    cached = DescriptionSemantics(contentDescription, 2)
                    composer.updateRememberedValue(cached)
                }
                val properties = cached as Function1<Nothing, Any?>
                composer.endReplaceableGroup()
                semanticsModifier = SemanticsModifiers.semantics(semanticsModifier, false, properties)
            }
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
            val localMap = composer.currentCompositionLocalMap
            val factory = UiNodeCallbacks.nodeFactory
            composer.startReplaceableGroup(1405779621)
            // Emitting a node requires the composer's applier to be an Applier. Otherwise
            // invalidApplier runs and the method throws.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is created from the factory. On recomposition the
            // existing node is reused, and the Updater calls below only push changed values into
            // it.
            if (composer.inserting) composer.createNode(ConstructorWrapper(factory, 4)) else composer.useNode()
            Updater<Any?>(composer).set(measurePolicy, UiNodeCallbacks.setMeasurePolicy)
            Updater<Any?>(composer).set(localMap, UiNodeCallbacks.setCompositionLocals)
            Updater<Any?>(composer).set(materialized, UiNodeCallbacks.setModifier)
            val hashSetter = UiNodeCallbacks.setCompositeKeyHash
            // The key hash is written on insert, or when it differs from the remembered value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeGroups.updateCompositeKeyHash(keyHash, composer, keyHash, hashSetter)
            }
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The restart lambda captures the resolved values together with the original defaults
            // bits, so recomposition resolves the same fallbacks again.
            composer.endRestartGroup()?.updateScope(
                ImageRestart(painter, contentDescription, target, placement, scale, opacity, filter, changed, defaults)
            )
        }

        /**
         * Wraps content so that it sees a remembered, saveable holder in place of the outer state
         * registry.
         */
        @JvmStatic
        fun provideSaveableState(content: Function3<Nothing, Nothing, Nothing, Any?>, composer: Composer, changed: Int) {
            composer.startRestartGroup(674185128)
            // The low three bits of changed hold content's state. When the caller leaves them
            // unset, the composer's instance check fills in 4 for changed or 2 for unchanged.
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(content)) 4 else 2) or changed
            } else {
                changed
            }
            // Masking with 0xb keeps bits 0, 1 and 3. It equals 2 only when content is known
            // unchanged, and the body is then skipped if the composer allows it.
            if ((dirty and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val registryLocal = SaveableLocals.registry
                val registry = composer.consume(registryLocal) as StateRegistry
                val inputs = arrayOf<Any?>(registry)
                val factory = SaveableFactory(registry, 1)
                // The holder is remembered with the registry as its input, so a different registry
                // from the local produces a new holder.
                val holder = Widgets.rememberSaved(
                    inputs,
                    SaverImpl(SaveableDefaults.empty, 17, factory),
                    SaveableRestore(0, registry),
                    composer,
                    4
                ) as SaveableHolder
                // Inside content, the registry local resolves to the holder rather than the
                // registry consumed above.
                ComposeRuntime.provideLocal(
                    registryLocal.provides(holder),
                    composableLambda(composer, 1863926504, true, SaveableContent(holder, 2, content)),
                    composer,
                    56
                )
            }
            composer.endRestartGroup()?.updateScope(SaveableRestart(changed, 0, content))
        }

        /**
         * Emits a layout node with BoxPolicy and runs content inside it. Defaults bit 1 means the
         * modifier was omitted, and bit 2 means content was omitted.
         */
        @JvmStatic
        fun renderBox(modifier: ElementModifier?, content: Function2<Nothing, Nothing, Any?>, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-2105228848)
            // Each argument owns a 3-bit slot in dirty: the modifier uses bits 0-2 and content
            // uses bits 3-5. A value of 2 in a slot means unchanged and 4 means changed.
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
            // With both arguments unchanged, dirty is 2 + 16 = 18, and 18 & 0x5b = 18, so the body
            // is skipped when the composer allows it.
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    target = Modifier
                }
                val measurePolicy = BoxPolicy.instance
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = UiNodeCallbacks.nodeFactory
                val materialized = CompiledLibrary.modifierMaterializerOf(target)
                // Moves content's slot bits 4-6 into bits 10-12. The shift right by 9 in the
                // content call then brings them down to bits 1-3. Example: dirty 18 gives packed
                // 0x406, and content receives 2 (unchanged); a changed content (32) makes it
                // receive 4.
                val packed =
                    (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 9) and 0x1c00) or 6
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                Updater<Any?>(composer).set(measurePolicy, UiNodeCallbacks.setMeasurePolicy)
                Updater<Any?>(composer).set(localMap, UiNodeCallbacks.setCompositionLocals)
                val hashSetter = UiNodeCallbacks.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeGroups.updateCompositeKeyHash(keyHash, composer, keyHash, hashSetter)
                }
                ComposeGroups.startContent(0, materialized, SkippableUpdater<Any?>(composer), composer, 2058660585)
                // Content runs after the node and its properties are set up. The closing calls
                // below must mirror the opening calls in reverse order.
                content.invoke(composer, (packed shr 9) and 0xe)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
            }
            composer.endRestartGroup()?.updateScope(BoxRestart(target, content, changed, defaults, 0))
        }

        /**
         * Rebuilds a parcelable from its marshalled bytes with the given creator. The result must
         * be a SafeParcel or the cast throws.
         */
        @JvmStatic
        fun unmarshallFromBytes(byteArray: ByteArray, creator: Parcelable.Creator<*>): SafeParcel {
            Requirements.checkNotNull(creator)
            val parcel = Parcel.obtain()
            parcel.unmarshall(byteArray, 0, byteArray.size)
            // unmarshall leaves the read position at the end of the data, so it is rewound before
            // the creator reads.
            parcel.setDataPosition(0)
            val result = creator.createFromParcel(parcel) as SafeParcel
            parcel.recycle()
            return result
        }

        /**
         * A count of exactly 126 gives the single byte 126. Any other count gives 95 followed by
         * the count's two low bytes, high byte first: 300 (0x12C) gives [95, 1, 44]. Bits above 16
         * are discarded.
         */
        @JvmStatic
        fun encodeLengthPrefix(byteCount: Int): ByteArray {
            return if (byteCount == 126) {
                byteArrayOf(126)
            } else {
                byteArrayOf(95, ((byteCount shr 8) and 255).toByte(), (byteCount and 255).toByte())
            }
        }

        /**
         * Deletes children before their parent, because the parent can only be deleted once it is
         * empty. listFiles returns null for plain files, so the recursion stops there. The results
         * of delete are not checked.
         */
        @JvmStatic
        fun deleteRecursively(file: File) {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    deleteRecursively(child)
                }
            }
            file.delete()
        }

        /**
         * Copies every setting of the standard format into a builder. It then forces
         * ignoreUnknownKeys on, explicitNulls off, and the serializer module to the holder's
         * lazily loaded one, and builds a JsonFormat from the result.
         */
        @JvmStatic
        fun createJson(holder: ModuleHolder): JsonFormat {
            val from = JsonFormatBase.standard
            val builder = JsonSettingsBuilder()
            val settings = from.settings
            builder.encodeDefaults = settings.encodeDefaults
            builder.isLenient = settings.isLenient
            builder.allowStructuredMapKeys = settings.allowStructuredMapKeys
            val prettyPrint = settings.prettyPrint
            builder.prettyPrint = prettyPrint
            val indent = settings.prettyPrintIndent
            builder.prettyPrintIndent = indent
            builder.coerceInputValues = settings.coerceInputValues
            val useArrayPolymorphism = settings.useArrayPolymorphism
            builder.useArrayPolymorphism = useArrayPolymorphism
            val classDiscriminator = settings.classDiscriminator
            builder.classDiscriminator = classDiscriminator
            val discriminatorMode = settings.classDiscriminatorMode
            builder.classDiscriminatorMode = discriminatorMode
            builder.allowSpecialFloatingPointValues = settings.allowSpecialFloatingPointValues
            builder.useAlternativeNames = settings.useAlternativeNames
            builder.decodeEnumsCaseInsensitive = settings.decodeEnumsCaseInsensitive
            builder.allowTrailingComma = settings.allowTrailingComma
            builder.serializersModule = from.modules
            builder.ignoreUnknownKeys = true
            builder.explicitNulls = false
            // Reading the lazy value loads the module on first use. The holder's module must be a
            // LazyValue holding a ModuleRegistry, or the casts throw.
            val module = (holder.module as LazyValue).value as ModuleRegistry
            builder.serializersModule = module
            // Array polymorphism is only accepted with the discriminator "type" and POLYMORPHIC
            // mode. The values tested are the copied standard settings, since nothing above
            // overrides them.
            if (useArrayPolymorphism) {
                require(classDiscriminator == "type") {
                    "Class discriminator should not be specified when array polymorphism is specified"
                }
                require(discriminatorMode == DiscriminatorMode.POLYMORPHIC) {
                    "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state."
                }
            }
            // Without pretty printing, the indent must stay at four spaces. With it, a custom
            // indent may contain only space, tab, CR or LF; "  " passes and "--" fails.
            if (!prettyPrint) {
                require(indent == "    ") {
                    "Indent should not be specified when default printing mode is used"
                }
            } else if (indent != "    ") {
                for (char in indent) {
                    require(char == ' ' || char == '\t' || char == '\r' || char == '\n') {
                        "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
                    }
                }
            }
            // The arguments are positional and must stay in the JsonSettings constructor's order,
            // or settings get swapped silently.
            val jsonSettings = JsonSettings(
                builder.encodeDefaults,
                builder.ignoreUnknownKeys,
                builder.isLenient,
                builder.allowStructuredMapKeys,
                builder.prettyPrint,
                builder.explicitNulls,
                builder.prettyPrintIndent,
                builder.coerceInputValues,
                builder.useArrayPolymorphism,
                builder.classDiscriminator,
                builder.allowSpecialFloatingPointValues,
                builder.useAlternativeNames,
                builder.decodeEnumsCaseInsensitive,
                builder.allowTrailingComma,
                builder.classDiscriminatorMode
            )
            val registry = builder.serializersModule
            val format = JsonFormat(jsonSettings, registry)
            // A non-empty module is walked with PolymorphismCheck, using the final discriminator
            // and array-polymorphism settings.
            if (registry != EmptyModules.instance) {
                registry.dumpTo(PolymorphismCheck(builder.classDiscriminator, builder.useArrayPolymorphism))
            }
            return format
        }

        /**
         * Applies theme-based status and navigation bar colors to the window through a remembered
         * insets controller.
         */
        @JvmStatic
        fun setupWindowContent(window: Window, composer: Composer, changed: Int) {
            composer.startRestartGroup(451666109)
            val colors = composer.consume(ThemeLocals.colors) as ThemeColors
            val statusBarColor = colors.extra.statusBar.tone.value()
            val base = colors.base
            val backgroundColor = base.background.value()
            val appearance = ThemeWidgets.barAppearance(composer)
            val navigationColor = base.navigation.value()
            val barColors = SystemBarColors(
                statusBarColor,
                backgroundColor,
                56,
                appearance,
                16,
                24,
                32,
                8,
                navigationColor
            )
            val view = composer.consume(LocalView) as View
            composer.startReplaceableGroup(-441651368)
            // The controller is rebuilt whenever the window or the current view changes. The
            // bitwise or makes both changed checks run, so the composer records both.
            val invalid = composer.changed(window) or composer.changed(view)
            var cached = composer.rememberedValue()
            if (invalid || cached === ComposerMarkers.empty) {
                cached = InsetsController(window, view)
                composer.updateRememberedValue(cached)
            }
            val controller = cached as InsetsController
            composer.endReplaceableGroup()
            // The effect receives the colors, the window, the controller and an apply action that
            // holds all three.
            ComposeRuntime.systemBarsEffect(
                barColors,
                window,
                controller,
                ApplyBars(window, barColors, controller, 3),
                composer
            )
            composer.endRestartGroup()?.updateScope(HostRestart(changed, 4, window))
        }

        /**
         * Draws text in the theme's small font size and content color. Defaults bit 2 replaces the
         * modifier with the empty one.
         */
        @JvmStatic
        fun renderCaption(
            text: CharSequence,
            modifier: ElementModifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(310463455)
            val target: ElementModifier? = if ((defaults and 2) != 0) Modifier else modifier
            val fontSize = (composer.consume(ThemeLocals.textStyles) as TextStyles).small.fontSize
            val color = (composer.consume(ThemeLocals.colors) as ThemeColors).base.content.value()
            Widgets.text(
                text, target, null,
                TextAppearance(color, fontSize, null, null, 0, 0L, null, 16777212),
                null, 0, false, 0, null, composer, (changed and 0x70) or 8, 500
            )
            composer.endRestartGroup()?.updateScope(CaptionRestart(text, target, changed, defaults, 1))
        }

        /**
         * Six arguments own 3-bit dirty slots: top at bits 0-2, bottom at 3-5, state at 6-8,
         * dialog at 9-11, sheet at 12-14 and content at 15-17. Omitted top and bottom fall back to
         * ScaffoldDefaults bars, and omitted state, dialog and sheet become null.
         */
        @JvmStatic
        fun renderScaffold(
            top: Function2<Nothing, Nothing, Any?>?,
            bottom: Function2<Nothing, Nothing, Any?>?,
            state: ScaffoldState?,
            dialogHost: DialogHost?,
            sheetHost: SheetHost?,
            content: Function3<Nothing, Nothing, Nothing, Any?>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1180881385)
            val topDefault = defaults and 1
            var dirty: Int
            var topBar = top
            if (topDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changedInstance(top)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val bottomDefault = defaults and 2
            var bottomBar = bottom
            if (bottomDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(bottom)) 32 else 16)
            }
            val stateDefault = defaults and 4
            // State is never compared for changes, so a skip is only possible when state was
            // omitted. An explicit state makes the body run on every recomposition.
            if (stateDefault != 0) {
                dirty = dirty or 0x80
            }
            val dialogDefault = defaults and 8
            var dialog = dialogHost
            if (dialogDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(dialogHost)) 2048 else 1024)
            }
            val sheetDefault = defaults and 0x10
            var sheet = sheetHost
            if (sheetDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(sheetHost)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 0x30000
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            val scaffoldState: ScaffoldState?
            if (stateDefault == 4 && (0x5b6db and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
                scaffoldState = state
            } else {
                if (topDefault != 0) {
                    topBar = ScaffoldDefaults.topBar
                }
                if (bottomDefault != 0) {
                    bottomBar = ScaffoldDefaults.bottomBar
                }
                scaffoldState = if (stateDefault != 0) null else state
                if (dialogDefault != 0) {
                    dialog = null
                }
                if (sheetDefault != 0) {
                    sheet = null
                }
                val colorsLocal = ThemeLocals.colors
                val scaffoldColors = ScaffoldColors(
                    (composer.consume(colorsLocal) as ThemeColors).extra.surface.value(),
                    (composer.consume(colorsLocal) as ThemeColors).extra.outline.value()
                )
                // Only non-null dialog and sheet hosts are provided as locals. With both null the
                // array is empty and the inner content sees the outer locals.
                val provided = ListHelpers.filterNotNull(
                    arrayOf<ProvidedLocal?>(
                        if (dialog != null) HostLocals.dialog.provides(dialog) else null,
                        if (sheet != null) SheetLocals.sheet.provides(sheet) else null
                    )
                ).toTypedArray()
                ComposeRuntime.provideLocals(
                    provided.copyOf(),
                    composableLambda(
                        composer,
                        1604257065,
                        true,
                        ScaffoldContent(sheet, dialog, topBar, bottomBar, content, scaffoldColors, scaffoldState)
                    ),
                    composer,
                    56
                )
            }
            // The restart lambda captures the resolved bars, state and hosts with the original
            // defaults bits.
            composer.endRestartGroup()?.updateScope(
                ScaffoldRestart(topBar, bottomBar, scaffoldState, dialog, sheet, content, changed, defaults)
            )
        }

        /**
         * Like renderScaffold but with no sheet, using the compact default bars; it delegates all
         * drawing to renderScaffold.
         */
        @JvmStatic
        fun renderSimpleScaffold(
            top: Function2<Nothing, Nothing, Any?>?,
            bottom: Function2<Nothing, Nothing, Any?>?,
            state: ScaffoldState?,
            dialogHost: DialogHost?,
            content: Function3<Nothing, Nothing, Nothing, Any?>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1929552194)
            val topDefault = defaults and 1
            var dirty: Int
            var topBar = top
            if (topDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changedInstance(top)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val bottomDefault = defaults and 2
            var bottomBar = bottom
            if (bottomDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(bottom)) 32 else 16)
            }
            val stateDefault = defaults and 4
            if (stateDefault != 0) {
                dirty = dirty or 0x80
            }
            val dialogDefault = defaults and 8
            var dialog = dialogHost
            if (dialogDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(dialogHost)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
            }
            val scaffoldState: ScaffoldState?
            if (stateDefault == 4 && (0xb6db and dirty) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
                scaffoldState = state
            } else {
                if (topDefault != 0) {
                    topBar = ScaffoldDefaults.compactTopBar
                }
                if (bottomDefault != 0) {
                    bottomBar = ScaffoldDefaults.compactBottomBar
                }
                scaffoldState = if (stateDefault != 0) null else state
                if (dialogDefault != 0) {
                    dialog = null
                }
                renderScaffold(
                    topBar,
                    bottomBar,
                    scaffoldState,
                    dialog,
                    null,
                    content,
                    composer,
                    (dirty and 0xe) or 0x6200 or (dirty and 0x70) or (dirty and 0x1c00) or ((dirty shl 3) and 0x70000),
                    0
                )
            }
            composer.endRestartGroup()?.updateScope(
                ScreenRestart(topBar, bottomBar, scaffoldState, dialog, content, changed, defaults, 4)
            )
        }

        /**
         * Lays out six slot lambdas through a subcompose layout, each in its own dirty slot in
         * parameter order.
         */
        @JvmStatic
        fun renderSlots(
            header: Function2<Nothing, Nothing, Any?>,
            body: Function3<Nothing, Nothing, Nothing, Any?>,
            footer: Function2<Nothing, Nothing, Any?>,
            floating: Function2<Nothing, Nothing, Any?>,
            overlay: Function3<Nothing, Nothing, Nothing, Any?>,
            snackbar: Function2<Nothing, Nothing, Any?>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1753203991)
            var dirty: Int = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(header)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(body)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(footer)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(floating)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changedInstance(overlay)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.changedInstance(snackbar)) 131072 else 65536)
            }
            // 74898 means all six slots read unchanged, so the layout is skipped when the composer
            // allows it.
            if ((dirty and 0x5b6db) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-819865012)
                // A slot value of 4 means that lambda changed. Any single change rebuilds the
                // measure lambda; otherwise the remembered one is reused.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0xe000) == 16384) or
                        ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or
                        ((dirty and 0x70) == 32) or ((dirty and 0x70000) == 131072)
                var cached = composer.rememberedValue()
                if (invalid || cached === ComposerMarkers.empty) {
                    // SlotMeasure takes the lambdas in a different order from the parameters, so
                    // the argument order here must be kept when editing.
                    cached = SlotMeasure(header, footer, floating, snackbar, overlay, body)
                    composer.updateRememberedValue(cached)
                }
                val measure = cached as Function2<Nothing, Nothing, Any?>
                composer.endReplaceableGroup()
                LayoutFunctions.subcomposeLayout(null, measure, composer, 0, 1)
            }
            composer.endRestartGroup()?.updateScope(
                SlotsRestart(header, body, footer, floating, overlay, snackbar, changed)
            )
        }

        /**
         * Draws a text field. Defaults bits 4, 8, 0x10, 0x20 and 0x40 select the empty modifier,
         * no placeholder, single line, no line limit (Int.MAX_VALUE) and InputOptions.defaults.
         */
        @JvmStatic
        fun renderTextInput(
            value: String,
            onValueChange: Function1<Nothing, Any?>,
            modifier: ElementModifier?,
            placeholder: String?,
            singleLine: Boolean,
            maxLines: Int,
            options: InputOptions?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-289747717)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(value)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            val placeholderDefault = defaults and 8
            var hint = placeholder
            if (placeholderDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(placeholder)) 2048 else 1024)
            }
            val singleLineDefault = defaults and 0x10
            var isSingleLine = singleLine
            if (singleLineDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changed(singleLine)) 16384 else 8192)
            }
            val maxLinesDefault = defaults and 0x20
            var lineLimit = maxLines
            if (maxLinesDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.changedInt(maxLines)) 131072 else 65536)
            }
            val optionsDefault = defaults and 0x40
            var inputOptions = options
            if (optionsDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.changed(options)) 1048576 else 524288)
            }
            val target: ElementModifier?
            if ((dirty and 0x2db6db) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
                target = modifier
            } else {
                // Defaults are resolved only on this path. The skip path keeps the incoming
                // arguments, and those are what the restart lambda captures.
                target = if (modifierDefault != 0) Modifier else modifier
                if (placeholderDefault != 0) {
                    hint = null
                }
                if (singleLineDefault != 0) {
                    isSingleLine = true
                }
                if (maxLinesDefault != 0) {
                    lineLimit = Int.MAX_VALUE
                }
                if (optionsDefault != 0) {
                    inputOptions = InputOptions.defaults
                }
                // Six slots pass through unchanged. Options' bits 19-21 are shifted left 9 to bits
                // 28-30 of the forwarded flags.
                Widgets.textField(
                    value, onValueChange, target, hint, isSingleLine, lineLimit, null, null, false,
                    inputOptions, null, null, composer,
                    (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                            (0xe000 and dirty) or (0x70000 and dirty) or ((dirty shl 9) and 0x70000000),
                    0, 3520
                )
            }
            composer.endRestartGroup()?.updateScope(TextInputRestart(
                value, onValueChange, target, hint, isSingleLine, lineLimit, inputOptions, changed, defaults
            ))
        }
    }

    /**
     * These three view-level operations are left to subclasses; no companion helper calls them.
     */
    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>
}

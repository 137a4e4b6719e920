package app.ui.util

import android.view.View
import android.view.Window
import bars.SystemBarColors
import captions.CaptionRestart
import collections.ListHelpers
import composable.ComposableFactory
import extras.ThemeWidgets
import frames.ScaffoldRestart
import functions.Invokable1
import functions.Invokable2
import functions.Invokable3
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
import layout.LayoutFunctions
import lazyload.LazyValue
import material.Widgets
import modules.EmptyModules
import modules.ModuleRegistry
import palette.TextStyles
import palette.ThemeColors
import platform.PlatformLocals
import runtime.ComposeRuntime
import runtime.ComposerMarkers
import runtime.ProvidedLocal
import runtime.UiComposer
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
import ui.ElementModifier
import ui.ModifierCompanion
import validation.PolymorphismCheck

abstract class UiUtils {
    companion object {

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
            // These override the copied standard settings: unknown keys are ignored on decode and
            // nulls are not written explicitly.
            builder.ignoreUnknownKeys = true
            builder.explicitNulls = false
            // This replaces the module assigned from the standard format above. Reading value
            // forces the lazy holder on first use.
            val module = (holder.module as LazyValue).value as ModuleRegistry
            builder.serializersModule = module
            // Array polymorphism requires the discriminator to stay "type" and the mode to stay
            // POLYMORPHIC.
            if (useArrayPolymorphism) {
                require(classDiscriminator == "type") {
                    "Class discriminator should not be specified when array polymorphism is specified"
                }
                require(discriminatorMode == DiscriminatorMode.POLYMORPHIC) {
                    "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state."
                }
            }
            // Without pretty printing, the indent must stay the four-space default. A custom
            // indent may contain only space, tab, CR or LF.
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
            // Registered serializers are checked against the discriminator settings; the empty
            // registry is not checked.
            if (registry != EmptyModules.instance) {
                registry.dumpTo(PolymorphismCheck(builder.classDiscriminator, builder.useArrayPolymorphism))
            }
            return format
        }

        @JvmStatic
        fun setupWindowContent(window: Window, composer: UiComposer, changed: Int) {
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
            val view = composer.consume(PlatformLocals.view) as View
            composer.startReplaceableGroup(-441651368)
            val invalid = composer.changed(window) or composer.changed(view)
            var cached = composer.rememberedValue()
            // The controller is rebuilt only when the window or the view changes; otherwise the
            // remembered one is reused across recompositions.
            if (invalid || cached === ComposerMarkers.empty) {
                cached = InsetsController(window, view)
                composer.updateRememberedValue(cached)
            }
            val controller = cached as InsetsController
            composer.endGroup(false)
            ComposeRuntime.systemBarsEffect(
                barColors,
                window,
                controller,
                ApplyBars(window, barColors, controller, 3),
                composer
            )
            composer.endRestartGroup()?.block = HostRestart(changed, 4, window)
        }

        @JvmStatic
        fun renderCaption(
            text: CharSequence,
            modifier: ElementModifier?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(310463455)
            // Bit 2 of defaults replaces the modifier with the empty one.
            val target: ElementModifier? = if ((defaults and 2) != 0) ModifierCompanion.empty else modifier
            val fontSize = (composer.consume(ThemeLocals.textStyles) as TextStyles).small.fontSize
            val color = (composer.consume(ThemeLocals.colors) as ThemeColors).base.content.value()
            Widgets.text(
                text, target, null,
                TextAppearance(color, fontSize, null, null, 0, 0L, null, 16777212),
                null, 0, false, 0, null, composer, (changed and 0x70) or 8, 500
            )
            composer.endRestartGroup()?.block = CaptionRestart(text, target, changed, defaults, 1)
        }

        @JvmStatic
        fun renderScaffold(
            top: Invokable2?,
            bottom: Invokable2?,
            state: ScaffoldState?,
            dialogHost: DialogHost?,
            sheetHost: SheetHost?,
            content: Invokable3,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1180881385)
            val topDefault = defaults and 1
            var dirty: Int
            var topBar = top
            // A defaulted argument gets a fixed slot value, so it never triggers a comparison. An
            // empty caller slot (0) is compared now: 4 marks changed and 2 unchanged.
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
            // Only a defaulted state marks its slot. A supplied state leaves the slot empty, which
            // is why the skip test below also checks stateDefault.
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
            if (stateDefault == 4 && (0x5b6db and dirty) == 74898 && composer.skipping()) {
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
                // Only non-null hosts are provided, so a null dialog or sheet leaves any enclosing
                // host in effect for the content.
                val provided = ListHelpers.filterNotNull(
                    arrayOf<ProvidedLocal?>(
                        if (dialog != null) HostLocals.dialog.provides(dialog) else null,
                        if (sheet != null) SheetLocals.sheet.provides(sheet) else null
                    )
                ).toTypedArray()
                ComposeRuntime.provideLocals(
                    provided.copyOf(),
                    ComposableFactory.create(
                        composer,
                        1604257065,
                        ScaffoldContent(sheet, dialog, topBar, bottomBar, content, scaffoldColors, scaffoldState)
                    ),
                    composer,
                    56
                )
            }
            // On a skipped pass these are the caller's unresolved arguments. defaults goes with
            // them, so the restart resolves them again.
            composer.endRestartGroup()?.block =
                ScaffoldRestart(topBar, bottomBar, scaffoldState, dialog, sheet, content, changed, defaults)
        }

        @JvmStatic
        fun renderSimpleScaffold(
            top: Invokable2?,
            bottom: Invokable2?,
            state: ScaffoldState?,
            dialogHost: DialogHost?,
            content: Invokable3,
            composer: UiComposer,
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
            if (stateDefault == 4 && (0xb6db and dirty) == 9362 && composer.skipping()) {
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
                // renderScaffold has a sheet slot between dialog and content. Content's bits
                // therefore move up one slot (shl 3, from 0xe000 to 0x70000), and 0x6200 supplies
                // fixed bits for the slots not taken from dirty. defaults is 0 because every
                // argument is already resolved and sheet is passed as null.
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
            composer.endRestartGroup()?.block =
                ScreenRestart(topBar, bottomBar, scaffoldState, dialog, content, changed, defaults, 4)
        }

        @JvmStatic
        fun renderSlots(
            header: Invokable2,
            body: Invokable3,
            footer: Invokable2,
            floating: Invokable2,
            overlay: Invokable3,
            snackbar: Invokable2,
            composer: UiComposer,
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
            // 74898 is 2+16+128+1024+8192+65536, so all six slots read 2 (unchanged).
            if ((dirty and 0x5b6db) == 74898 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-819865012)
                // The measure lambda is rebuilt when any slot reads 4 (changed). The values 4, 32,
                // 256, 2048, 16384 and 131072 are that reading in each of the six slots.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0xe000) == 16384) or
                        ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or
                        ((dirty and 0x70) == 32) or ((dirty and 0x70000) == 131072)
                var cached = composer.rememberedValue()
                if (invalid || cached === ComposerMarkers.empty) {
                    cached = SlotMeasure(header, footer, floating, snackbar, overlay, body)
                    composer.updateRememberedValue(cached)
                }
                val measure = cached as Invokable2
                composer.endGroup(false)
                LayoutFunctions.subcomposeLayout(null, measure, composer, 0, 1)
            }
            composer.endRestartGroup()?.block =
                SlotsRestart(header, body, footer, floating, overlay, snackbar, changed)
        }

        @JvmStatic
        fun renderTextInput(
            value: String,
            onValueChange: Invokable1,
            modifier: ElementModifier?,
            placeholder: String?,
            singleLine: Boolean,
            maxLines: Int,
            options: InputOptions?,
            composer: UiComposer,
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
                dirty = dirty or (if (composer.changedBoolean(singleLine)) 16384 else 8192)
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
            if ((dirty and 0x2db6db) == 599186 && composer.skipping()) {
                composer.skipToGroupEnd()
                target = modifier
            } else {
                // Defaults resolve to the empty modifier, no placeholder, single line, no line
                // limit (Int.MAX_VALUE) and InputOptions.defaults.
                target = if (modifierDefault != 0) ModifierCompanion.empty else modifier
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
                // Slots 0 to 5 keep their positions. The options slot moves from 0x380000 to
                // 0x70000000 (shl 9) because options is the tenth argument of textField, after
                // three arguments fixed here.
                Widgets.textField(
                    value, onValueChange, target, hint, isSingleLine, lineLimit, null, null, false,
                    inputOptions, null, null, composer,
                    (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                            (0xe000 and dirty) or (0x70000 and dirty) or ((dirty shl 9) and 0x70000000),
                    0, 3520
                )
            }
            composer.endRestartGroup()?.block = TextInputRestart(
                value, onValueChange, target, hint, isSingleLine, lineLimit, inputOptions, changed, defaults
            )
        }
    }
}

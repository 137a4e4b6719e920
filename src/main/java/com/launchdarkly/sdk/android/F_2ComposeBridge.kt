package com.launchdarkly.sdk.android

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** R8 merged Compose's ClipKt into the class F_2 (the LaunchDarkly stand-in holds its other member): l = clip(shape). */
fun F_2.l(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

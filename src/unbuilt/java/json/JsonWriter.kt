/*
 * Collects unrelated roles in one class: each constructor stores a type tag and a role-specific
 * target, and most methods cast target to the type their role needs, so calling a method on an
 * instance built by the wrong constructor fails at that cast. The roles include JSON text output
 * with string escaping, discriminator checks for polymorphic serializers, action bar menu
 * callbacks, a sign-in result hand-off, and context serialization that lists redacted attributes
 * under "_meta". The single busy flag is read differently by each role.
 */
package json

import O.n_2
import a6.l_2
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.ActionMenuView
import androidx.lifecycle.G_2
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.i
import com.launchdarkly.sdk.AttributeRef
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.k_2
import e6.z_2
import f6.g_2
import kotlinx.serialization.KSerializer
import app.ui4.F_2
import l.m_2
import l.u_2
import l.w_2
import p1.f_2
import r1.c0_2

/**
 * Only toString reads type; the secondary constructors set it to 0, 1, 2, 4, 6, 8 or 9.
 */
open class JsonWriter @JvmOverloads constructor(
    var type: Int,
    val target: Any?,
    var busy: Boolean = false,
) : G_2, g_2, w_2 {

    constructor(discriminator: String, busy: Boolean) : this(2, discriminator as Any, busy)

    constructor(writer: n_2) : this(1, writer as Any, true)

    /**
     * A null refs array becomes an empty one, so findAttributeRef can always cast and iterate
     * target; writeContextFields treats busy as redacting every attribute.
     */
    constructor(busy: Boolean, refs: Array<AttributeRef>?) : this(6, refs ?: emptyArray(), busy as Boolean)

    constructor(algorithm: f_2?, busy: Boolean) : this(8, algorithm, busy)

    constructor(writer: u2.d_2, owner: c0_2) : this(0, owner as Any, false)

    /**
     * The VIEW intent becomes target before the body runs. The session extra is always put, with a
     * null binder when session is null, and only a session sets a package.
     */
    constructor(session: q.g_2?) : this(9, Intent("android.intent.action.VIEW") as Any, true) {
        if (session != null) {
            (target as Intent).setPackage(session.b.packageName)
        }
        val bundle = Bundle().apply {
            putBinder("android.support.customtabs.extra.SESSION", if (session == null) null else session.a as q.b_2)
        }
        (target as Intent).putExtras(bundle)
    }

    constructor(behavior: BottomSheetBehavior<*>, busy: Boolean) : this(4, behavior as Any, busy)

    companion object {
        // kind and creationDate go at the top level. diagnosticId and sdkKeySuffix are cast from
        // session.d and session.e to String and go into a second k_2, which is stored under "id".
        @JvmStatic
        fun buildContextInfo(kind: String, creationDate: Long, session: d0.b_2): k_2 =
            k_2().apply {
                e("kind", kind)
                c("creationDate", creationDate)
                val info = k_2()
                info.e("diagnosticId", session.d as String)
                info.e("sdkKeySuffix", session.e as String)
                d("id", info.a())
            }

        // True when ref is at least count deep, shares the first count - 1 components with prefix
        // and has name as its component at count - 1.
        @JvmStatic
        fun refPrefixMatches(ref: AttributeRef, count: Int, name: String, prefix: AttributeRef?): Boolean {
            // For count 1 the loop is empty, so prefix may be null, as writeContextFields passes
            // it; from count 2 on, a null prefix throws at prefix!!. Example: count 2 passes only
            // if ref.d() >= 2, ref.c(0) equals prefix.c(0) and ref.c(1) equals name.
            if (ref.d() < count) return false
            for (i in 0..<count - 1) {
                if (ref.c(i) != prefix!!.c(i)) return false
            }
            return ref.c(count - 1) == name
        }
    }

    override fun a(kClass: K5.c_2, provider: Function1<Any?, Any?>) {
    }

    /**
     * busy guards against reentry. A nested call made while popup.c(), the helper dismissal or
     * onPanelClosed runs returns at once, and busy is cleared only after the window callback has
     * heard of the close.
     */
    override fun b(menu: m_2, closeAll: Boolean) {
        if (!busy) {
            busy = true
            val actionBar = target as F_2
            val toolbar = actionBar.a.a
            val subMenu: ActionMenuView? = toolbar.d
            val popup: m.k_2? = subMenu?.H
            if (popup != null) {
                popup.c()
                val helper: i? = popup.H
                if (helper != null && helper.c()) {
                    (helper.j as u_2).dismiss()
                }
            }
            actionBar.b.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
            busy = false
        }
    }

    override fun c(kClass: K5.c_2, serializer: KSerializer) {
        f(kClass, f6.f_2(0, serializer))
    }

    /**
     * The not-concrete check applies whatever busy is. The kind check and the property-name check
     * below run only while busy is false. The name check compares element names 0 to
     * descriptor.d() - 1 with target cast to String, so it needs the type 2 constructor.
     */
    override fun d(baseClass: K5.c_2, concreteClass: K5.c_2, serializer: KSerializer) {
        val descriptor = serializer.d()
        val kind = descriptor.c()
        
        if (kind is a6.d_2 || kind == a6.j.d) {
            throw IllegalArgumentException(
                "Serializer for ${(concreteClass as kotlin.jvm.internal.d_2).c()} can't be registered as a subclass for polymorphic serialization " +
                    "because its kind $kind is not concrete. To work with multiple hierarchies, register it as a base class."
            )
        }

        if (!busy && (kind == l_2.e || kind == l_2.f || kind is a6.f_2 || kind is a6.k_2)) {
            throw IllegalArgumentException(
                "Serializer for ${(concreteClass as kotlin.jvm.internal.d_2).c()} of kind $kind " +
                    "cannot be serialized polymorphically with class discriminator."
            )
        }

        if (!busy) {
            val distinctPropertyNames = descriptor.d()
            for (i in 0..<distinctPropertyNames) {
                val name = descriptor.e(i)
                if (name == (target as String)) {
                    throw IllegalArgumentException(
                        "Polymorphic serializer for $concreteClass has property '$name' that conflicts with JSON class discriminator. " +
                            "You can either change class discriminator in JsonConfiguration, " +
                            "rename property with @SerialName annotation or fall back to array polymorphism"
                    )
                }
            }
        }
    }

    override fun e(kClass: K5.c_2, provider: Function1<Any?, Any?>) {
    }

    override fun f(kClass: K5.c_2, provider: Function1<Any?, Any?>) {
    }

    /**
     * result must be null or Void. The activity's stored n and p become its result before
     * finish(), and busy turns true only after that.
     */
    override fun g(result: Any?) {
        val owner = target as c0_2
        val unused = result as Void?
        val activity = owner.d
        val signInHubActivity = activity as SignInHubActivity
        signInHubActivity.setResult(signInHubActivity.n, signInHubActivity.p)
        signInHubActivity.finish()
        busy = true
    }

    fun isBusy(): Boolean = busy

    /**
     * Returns the first ref whose d() is exactly depth, searching target's array before
     * context.j(0) to context.j(k() - 1), so an exact match in the array wins. Otherwise it
     * returns the last deeper match seen, or null.
     */
    fun findAttributeRef(context: LDContext, depth: Int, name: String, prefix: AttributeRef?): AttributeRef? {
        val explicit = target as Array<AttributeRef>
        var candidate: AttributeRef? = null
        if (explicit.isNotEmpty()) {
            for (ref in explicit) {
                if (refPrefixMatches(ref, depth, name, prefix)) {
                    if (ref.d() == depth) return ref
                    candidate = ref
                }
            }
        }
        for (i in 0..<context.k()) {
            val ref = context.j(i)
            if (refPrefixMatches(ref, depth, name, prefix)) {
                if (ref.d() == depth) return ref
                candidate = ref
            }
        }
        return candidate
    }

    override fun k(menu: m_2): Boolean {
        val actionBar = target as F_2
        val windowCallback = actionBar.b
        windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        return true
    }

    fun markBusy() {
        busy = true
    }

    /**
     * index may equal the length: for length 5, indices 0 to 5 pass and 6 throws. Callback code 0
     * gives true and 1 gives false; any other code, like a null callback, gives busy.
     */
    fun matchesAt(sequence: CharSequence?, index: Int): Boolean {
        if (sequence == null || index < 0 || sequence.length - index < 0) throw IllegalArgumentException()
        val callback = target as f_2? ?: return isBusy()
        return when (callback.a(sequence, index)) {
            0 -> true
            1 -> false
            else -> isBusy()
        }
    }

    fun resetBusy() {
        busy = false
    }

    fun clearBusy() {
        busy = false
    }

    fun writeByte(b: Byte) {
        (target as n_2).m(b.toLong().toString())
    }

    /**
     * writer.k is read only after writer.e(i, 1) returns, so c goes into whatever array writer.k
     * holds at that point, at the position writer.e had before the increment.
     */
    fun writeChar(c: Char) {
        val writer = target as n_2
        val i = writer.e
        writer.e(i, 1)
        val chars = writer.k as CharArray
        writer.e++
        chars[i] = c
    }

    fun writeInt(i: Int) {
        (target as n_2).m(i.toLong().toString())
    }

    fun writeLong(l: Long) {
        (target as n_2).m(l.toString())
    }

    override fun toString(): String {
        return when (type) {
            0 -> (target as c0_2).toString()
            else -> super.toString()
        }
    }

    fun writeRawString(value: String) {
        (target as n_2).m(value)
    }

    fun writeShort(s: Short) {
        (target as n_2).m(s.toLong().toString())
    }

    /**
     * Characters outside the z_2.b table, or with entry 0, are copied as they are; the first other
     * character switches to the loop below. Example with no such character: "ab" with writer.e at
     * 10 gets quotes at 10 and 13 and letters at 11 and 12, and leaves writer.e at 14.
     */
    fun writeString(value: String) {
        val writer = target as n_2
        val length = value.length
        val requiredLength = length + 2
        writer.e(writer.e, requiredLength)
        val chars = writer.k as CharArray
        val openQuote = writer.e
        var textStart = openQuote + 1
        chars[openQuote] = '"'
        value.toCharArray(chars, textStart, 0, length)
        val endIndex = textStart + length
        var position = textStart
        while (position < endIndex) {
            val char = chars[position]
            val entry = z_2.b
            if (char.code >= entry.size || entry[char.code] == 0.toByte()) {
                position++
                continue
            }
            // A character needs escaping: rewrite the rest of the value from here on.
            val valueLength = value.length
            // startIndex is the index in value of the first flagged character; everything before
            // it is already in place.
            val startIndex = position - textStart
            // position still points at the first flagged character's slot, so the prefix already
            // copied stays. If value[2] of a 5-character value is the first flagged one,
            // startIndex is 2 and indices 2 to 4 are rewritten from there.
            for (index in startIndex..<valueLength) {
                writer.e(position, 2)
                val char2 = value[index]
                val entry2 = z_2.b
                if (char2.code < entry2.size) {
                    when (val entry2Value = entry2[char2.code]) {
                        0.toByte() -> {
                            val next = position + 1
                            // writer.k is re-read after every writer.e call instead of reusing
                            // chars, so each store goes to the array it refers to after that call.
                            val chars2 = writer.k as CharArray
                            position = next
                            chars2[next - 1] = char2
                        }
                        // 1 marks characters with a full replacement string
                        1.toByte() -> {
                            val rep = z_2.a[char2.code]
                            writer.e(position, rep.length)
                            val repChars = rep.toCharArray()
                            val chars2 = writer.k as CharArray
                            repChars.copyInto(chars2, position, 0)
                            position += rep.length
                            writer.e = position
                        }
                        // any other value is the character to put after a backslash
                        else -> {
                            val chars2 = writer.k as CharArray
                            chars2[position] = '\\'
                            chars2[position + 1] = entry2Value.toChar()
                            position += 2
                            writer.e = position
                        }
                    }
                } else {
                    // This branch and the 0 branch leave writer.e behind position; the closing
                    // quote below sets it to one past the quote.
                    val next = position + 1
                    val chars2 = writer.k as CharArray
                    position = next
                    chars2[next - 1] = char2
                }
            }
            writer.e(position, 1)
            (writer.k as CharArray)[position] = '"'
            writer.e = position + 1
            return
        }
        chars[endIndex] = '"'
        writer.e = endIndex + 1
    }

    fun onBegin() {
    }

    fun onEnd() {
    }

    /**
     * The list stays null until the first redaction and is returned through every call, so callers
     * must keep the returned list. An exact match at depth + 1 lists ref.toString() and writes
     * nothing. A deeper match on an object value writes name, then recurses per key with that ref
     * as prefix between writer.f() and writer.k(). Otherwise name and the whole value are written.
     */
    fun collectRedactedNames(
        writer: com.google.gson.stream.d_2,
        context: LDContext,
        depth: Int,
        name: String,
        value: LDValue,
        prefix: AttributeRef?,
        list: MutableList<String>?
    ): MutableList<String>? {
        var newList = list
        val newDepth = depth + 1
        val ref = findAttributeRef(context, newDepth, name, prefix)
        if (ref != null && ref.d() == newDepth) {
            val refString = ref.toString()
            if (newList == null) newList = ArrayList()
            newList.add(refString)
            return newList
        }
        // Example: a ref with d() of 2 that passes at depth 1 is not exact there, so the object is
        // written key by key; one level down it may match exactly and replace just that key. A
        // non-object value is written whole.
        if (ref != null && value.e() == com.launchdarkly.sdk.j.OBJECT) {
            writer.t(name)
            writer.f()
            for (key in value.h()) {
                newList = collectRedactedNames(
                    writer,
                    context,
                    newDepth,
                    key as String,
                    value.d(key),
                    ref,
                    newList
                )
            }
            writer.k()
            return newList
        }
        writer.t(name)
        l4.a_2.a.k(value, LDValue::class.java, writer)
        return newList
    }

    fun writeContextFields(
        context: LDContext,
        writer: com.google.gson.stream.d_2,
        includeKind: Boolean,
        redactAnonymous: Boolean
    ) {
        writer.f()
        if (includeKind) {
            writer.t("kind")
            writer.Z(context.h().d)
        }
        writer.t("key")
        writer.Z(context.g())
        if (context.m()) {
            writer.t("anonymous")
            writer.a0(true)
        }
        var newList: MutableList<String>? = null
        val name = context.i()
        if (name != null) {
            // name is redacted when busy is true, when redactAnonymous meets a context whose m()
            // is true, or when a ref sits exactly at depth 1 for "name". The other attributes use
            // the first two conditions, then collectRedactedNames from depth 0.
            if (busy || (redactAnonymous && context.m()) || findAttributeRef(context, 1, "name", null)?.d() == 1) {
                newList = ArrayList()
                newList.add("name")
            } else {
                writer.t("name")
                writer.Z(name)
            }
        }
        for (key in context.b() as Collection<String>) {
            val value = context.l(key)
            newList = if (busy) {
                if (newList == null) newList = ArrayList()
                newList.add(key)
                newList
            } else if (redactAnonymous && context.m()) {
                if (newList == null) newList = ArrayList()
                newList.add(key)
                newList
            } else {
                collectRedactedNames(writer, context, 0, key, value, null, newList)
            }
        }
        // "_meta" is written only when at least one name was listed.
        if (newList != null && !newList.isEmpty()) {
            writer.t("_meta")
            writer.f()
            writer.t("redactedAttributes")
            writer.d()
            for (elem in newList) {
                writer.Z(elem)
            }
            writer.i()
            writer.k()
        }
        writer.k()
    }
}

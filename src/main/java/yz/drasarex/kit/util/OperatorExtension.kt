/*
 * Adds Python-style indexing to lists, arrays and char sequences. invoke maps a negative index i
 * to size + i, and error (IllegalStateException) rejects anything outside -size until size. The
 * range get operators and grouping all index through invoke, so each element they pick gets the
 * same bounds check.
 */
package yz.drasarex.kit.util

/**
 * 扩展kotlin运算符操作
 */

operator fun <E> List<E>.invoke(i: Int): E {
    return when {
        i < 0 -> {
            if (-this.size <= i && i < 0) this[this.size + i]
            else error("list index out of range,size = ${this.size} ,index = $i")
        }

        this.size <= i -> {
            error("list index out of range,size = ${this.size} ,index = $i")
        }
        else -> this[i]
    }
}

operator fun <E> Array<E>.invoke(i: Int): E {
    return when {
        i < 0 -> {
            if (-this.size <= i && i < 0) this[this.size + i]
            else error("Array index out of range,size = ${this.size} ,index = $i")
        }

        this.size <= i -> {
            error("Array index out of range,size = ${this.size} ,index = $i")
        }
        else -> this[i]
    }
}

operator fun CharSequence.invoke(i: Int): Char {
    return when {
        i < 0 -> {
            if (-this.length <= i && i < 0) this[this.length + i]
            else error("CharSequence index out of range,length = ${this.length} ,index = $i")
        }

        this.length <= i -> {
            error("CharSequence index out of range,length = ${this.length} ,index = $i")
        }
        else -> this[i]
    }
}

//传入负数表示倒数 比如-1表示倒数第一个
operator fun <E> List<E>.get(range: IntRange) = range.map { this(it) }

operator fun <E> Array<E>.get(range: IntRange) = range.map { this(it) }

//传入负数表示倒数 比如-1表示倒数第一个
operator fun CharSequence.get(start: Int, end: Int): String {
    // Only end is remapped, and only from -(length-1) to -1. For "hello", [0, -1] gives "hell",
    // end 0 stays 0, and an end above length errors. start goes to subSequence unchanged.
    val _end = if (end <0 || this.length<end) {
        if (-this.length+1 <= end && end < 0) this.length + end
        else error("CharSequence index out of range,length = ${this.length} ,end = $end")
    } else end
    return this.subSequence(start, _end).toString()
}

//传入负数表示倒数 比如-1表示倒数第一个
operator fun <E> List<E>.get(range: IntProgression) = range.map { this(it) }

operator fun <E> Array<E>.get(range: IntProgression) = range.map { this(it) }

//range分隔为每组大小为group的子列表
fun <E> List<E>.grouping(group: Int) = (this.indices step group).map { this[it..minOf(it + group, this.size) - 1] }

fun <E> Array<E>.grouping(group: Int) = (this.indices step group).map { this[it..minOf(it + group, this.size) - 1] }

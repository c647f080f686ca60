/*
 * Holds a category and a problem text, compares them by value on both fields, and renders them as
 * a JSON-shaped string.
 */
package com.ralronia.aegis.core.models

/**
 * Describes a problem and its category.
 */
class ErrorInfo(
    /**
     * error category
     */
    private val category: String,
    /**
     * problem description
     */
    private val problem: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorInfo) return false

        if (category != other.category) return false
        if (problem != other.problem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        // Combines both field hashes with the multiplier 31, covering the same two fields that
        // equals compares.
        result = 31 * result + problem.hashCode()
        return result
    }

    override fun toString(): String {
        return "{\"category\":\"$category\",\"problem\":\"$problem\"}"
    }
}

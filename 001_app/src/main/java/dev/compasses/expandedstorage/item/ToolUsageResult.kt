/*
 * Outcome of applying a tool; ExpandedStorage.finish treats every value but SUCCESS as failure.
 */
package dev.compasses.expandedstorage.item

enum class ToolUsageResult {
	SUCCESS,
	FAIL,
	NOT_ENOUGH_UPGRADES
}

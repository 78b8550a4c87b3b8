/*
 * Runs the example's main in its own JVM from the parent folder and checks what it prints.
 */
package app.tallara.example

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ExampleTest {
	fun run(vararg args: String) = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "app.tallara.example.ExampleKt", *args)
		.directory(File("..")).start().inputReader().readLines()

	/**
	 * Compares against the README's first fenced block, minus its last line, which is the empty
	 * one after the final newline.
	 */
	@Test
	fun sampleGivesWhatTheReadmeShows() = assertEquals(File("../README.md").readText().substringAfter("```\n").substringBefore("```").lines().dropLast(1), run())

	@Test
	fun ironPassesOneDiamondFailsBadRecipeIsSkipped(@TempDir pack: File) {
		val untouched = run("example/sample", "minecraft:iron_ingot", "1")
		for ((kind, input, output) in listOf(listOf("block", "chest", "expandedstorage:iron_chest"), listOf("entity", "chest_minecart", "chest_minecart")))
			File(pack, "data/test/${kind}_conversion/a.json").apply { parentFile.mkdirs() }.writeText("""{"tool": "diamond", "input": "$input", "output": "$output"}""")
		assertEquals(listOf("Chest: PASS", "Cart: PASS", "Couldn't parse data file data/test/entity_conversion/a.json: Expected ChestMinecart entity type.", "Chest: FAIL", "Cart: PASS")
			+ untouched.subList(2, 5), untouched.take(2) + run("$pack", "minecraft:diamond", "1").take(6))
	}
}

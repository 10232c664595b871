/*
 * Checks the mod as loaded once in @BeforeAll, with every test reading ModLoader's shared static
 * maps. The tests cover registration order and block–item pairing, drops, log placement and
 * rotation, opacity and flammability. They also check that each block's name, blockstate, models
 * and textures exist as resources.
 */
package net.lorrinia.spookyscaryblocks;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.lorrinia.spookyscaryblocks.block.CreepylogBlock;
import net.lorrinia.spookyscaryblocks.block.SpookylogBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.Direction.Axis;
import net.minecraft.util.Rotation;
import net.minecraftforge.fml.ModLoader;

// Loads the mod once through the stand-in loader, as the game would, and checks what it does.
class SpookyScaryBlocksModTest {
	static final Property<Axis> AXIS = SpookylogBlock.CustomBlock.AXIS;
	static List<Block> logs;

	@BeforeAll
	static void load() throws Exception {
		// Runs once per class: ModLoader's class list and event listeners are static, so a second
		// load would add to them.
		ModLoader.load();
		// Built after loading, which constructs the mod and writes @ObjectHolder static fields.
		logs = Arrays.asList(SpookylogBlock.block, CreepylogBlock.block);
	}

	@Test
	void loadRegistersBlocksInSortidOrderAndTheirItems() {
		// Registration order, kept by ModLoader's LinkedHashMap and following
		// SpookyScaryBlocksModElements.blocks; the flammability test indexes by it too.
		assertEquals("[spooky_scary_blocks:spookylog, spooky_scary_blocks:spooky_planks, spooky_scary_blocks:spooky_stone, spooky_scary_blocks:spooky_obsidian, "
				+ "spooky_scary_blocks:creepylog, spooky_scary_blocks:creepy_planks]", ModLoader.blocks.keySet().toString());
		assertEquals(ModLoader.blocks.keySet(), ModLoader.items.keySet());
		for (Item item : ModLoader.items.values()) {
			assertSame(ModLoader.blocks.get(item.getRegistryName()), ((BlockItem) item).func_179223_d());
			assertSame(ItemGroup.field_78030_b, item.func_77640_w());
		}
	}

	@Test
	void everyBlockDropsOneOfItself() {
		for (Block block : ModLoader.blocks.values()) {
			List<ItemStack> drops = block.func_220076_a(block.func_176223_P(), null);
			assertEquals(1, drops.size());
			assertSame(block, drops.get(0).block);
			assertEquals(1, drops.get(0).count);
		}
	}

	@Test
	void logTakesTheAxisOfTheFaceItIsPlacedAgainst() {
		// Indexed by face.ordinal(), so DOWN and UP give Y, NORTH and SOUTH give Z, and WEST and
		// EAST give X; WEST, ordinal 4, expects X.
		Axis[] expected = { Axis.Y, Axis.Y, Axis.Z, Axis.Z, Axis.X, Axis.X };
		for (Block log : logs) {
			assertEquals(Axis.Y, log.func_176223_P().func_177229_b(AXIS));
			for (Direction face : Direction.values())
				assertEquals(expected[face.ordinal()], log.func_196258_a(new BlockItemUseContext(face)).func_177229_b(AXIS));
		}
	}

	@Test
	void quarterTurnSwapsXAndZAndHalfOrNoTurnKeepsTheState() {
		for (Block log : logs) {
			for (Axis axis : Axis.values()) {
				BlockState state = log.func_176223_P().func_206870_a(AXIS, axis);
				// Quarter turns are checked by axis value, as func_206870_a returns new state
				// objects; half and no turn must return the very same object.
				Axis turned = axis == Axis.X ? Axis.Z : axis == Axis.Z ? Axis.X : Axis.Y;
				assertEquals(turned, log.func_185499_a(state, Rotation.CLOCKWISE_90).func_177229_b(AXIS));
				assertEquals(turned, log.func_185499_a(state, Rotation.COUNTERCLOCKWISE_90).func_177229_b(AXIS));
				assertSame(state, log.func_185499_a(state, Rotation.CLOCKWISE_180));
				assertSame(state, log.func_185499_a(state, Rotation.NONE));
			}
		}
	}

	@Test
	void blocksAreOpaqueAndWoodBurns() {
		// In registration order: both logs 5, both planks 20, stone and obsidian 0.
		int[] flammability = { 5, 20, 0, 0, 5, 20 };
		int index = 0;
		for (Block block : ModLoader.blocks.values()) {
			// The base Block returns 0, so every registered block must override opacity to give
			// 15.
			assertEquals(15, block.func_200011_d(block.func_176223_P(), null, null));
			assertEquals(flammability[index++], block.getFlammability(block.func_176223_P(), null, null, Direction.UP));
		}
	}

	@Test
	void everyStateHasAModelWithTexturesAndEveryBlockAName() throws Exception {
		String lang = read("lang/en_us.json");
		for (Block block : ModLoader.blocks.values()) {
			String name = block.getRegistryName().substring("spooky_scary_blocks:".length());
			assertTrue(lang.contains("\"block.spooky_scary_blocks." + name + "\""), name);
			read("models/item/" + name + ".json");
			Map<Property<?>, Comparable<?>> values = block.func_176223_P().func_206871_b();
			List<String> variants = new ArrayList<>();
			if (values.isEmpty())
				variants.add("");
			// Each value of each property is its own lowercased key, not a combination: an axis
			// property gives axis=x, axis=y and axis=z.
			for (Property<?> property : values.keySet())
				for (Object value : property.func_177700_c())
					variants.add(property.func_177701_a() + "=" + value.toString().toLowerCase());
			for (String variant : variants) {
				// The pattern allows no whitespace, so blockstate JSON must be compact; group 1 is
				// the model path after the namespace, read under models/.
				Matcher model = Pattern.compile("\"" + variant + "\":\\{\"model\":\"spooky_scary_blocks:([^\"]+)").matcher(read("blockstates/" + name + ".json"));
				assertTrue(model.find(), name + " " + variant);
				// At least one texture is required; the do-while reads that first match and each
				// later one as a .png under textures/.
				Matcher texture = Pattern.compile("spooky_scary_blocks:(block/[^\"]+)").matcher(read("models/" + model.group(1) + ".json"));
				assertTrue(texture.find());
				do
					read("textures/" + texture.group(1) + ".png");
				while (texture.find());
			}
		}
	}

	static String read(String path) throws Exception {
		URL url = SpookyScaryBlocksModTest.class.getResource("/assets/spooky_scary_blocks/" + path);
		assertNotNull(url, path);
		// Paths.get on the resource URI needs the resources as plain files, as in a build
		// directory, not inside a jar.
		return new String(Files.readAllBytes(Paths.get(url.toURI())), "UTF-8");
	}
}

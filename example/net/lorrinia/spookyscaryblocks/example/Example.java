/*
 * Loads the mod once, then prints a line per registered block in registration order: its item,
 * drops, flammability and opacity from the default state, with null for the world, position and
 * loot builder. A block whose default state has properties also gets a line per face: the axis
 * after placing it against that face and turning it by each rotation.
 */
package net.lorrinia.spookyscaryblocks.example;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;
import net.minecraftforge.fml.ModLoader;

// Loads the mod through the stand-in loader, then does with each block what the game would.
public class Example {
	public static void main(String[] args) throws Exception {
		ModLoader.load();
		for (Block block : ModLoader.blocks.values()) {
			// Assumes an item shares each block's registry name, as the test checks; without one,
			// item is null and the print below throws.
			Item item = ModLoader.items.get(block.getRegistryName());
			BlockState state = block.func_176223_P();
			System.out.print(block.getRegistryName() + ": item " + item.getRegistryName() + (item.func_77640_w() == ItemGroup.field_78030_b ? " in Building Blocks" : "") + ", drops");
			for (ItemStack stack : block.func_220076_a(state, null))
				System.out.print(" " + stack.count + " " + stack.block.getRegistryName());
			System.out.println(", flammability " + block.getFlammability(state, null, null, null) + ", opacity " + block.func_200011_d(state, null, null));
			for (Direction face : state.func_206871_b().isEmpty() ? new Direction[0] : Direction.values()) {
				System.out.print("  placed against " + face + ", axis after rotation");
				for (Rotation rot : Rotation.values())
					System.out.print(" " + rot + ": " + block.func_185499_a(block.func_196258_a(new BlockItemUseContext(face)), rot).func_177229_b(BlockStateProperties.field_208148_A));
				System.out.println();
			}
		}
	}
}

// Stands in for Forge's mod loading: loads the mod that META-INF/mods.toml names, as the game would, and keeps its registries.
package net.minecraftforge.fml;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ObjectHolder;

public class ModLoader {
	public static final Map<String, Block> blocks = new LinkedHashMap<>();
	public static final Map<String, Item> items = new LinkedHashMap<>();
	private static final List<Class<?>> classes = new ArrayList<>();

	public static void load() throws Exception {
		Path toml = Paths.get(ModLoader.class.getResource("/META-INF/mods.toml").toURI());
		Path root = toml.getParent().getParent();
		String modId = new String(Files.readAllBytes(toml), "UTF-8").replaceAll("(?s).*modId\\s*=\\s*\"([^\"]*)\".*", "$1");
		ModFileScanData scanData = new ModFileScanData();
		for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toArray(Path[]::new)) {
			String name = root.relativize(file).toString().replace(File.separatorChar, '.');
			// Each class is loaded and initialized here, running its static initializers, and only
			// its runtime-retained class annotations are recorded. Forge's scan reads the class
			// files without loading them, and also records class-retained annotations and those on
			// fields and methods.
			Class<?> type = Class.forName(name.substring(0, name.length() - 6), true, ModLoader.class.getClassLoader());
			classes.add(type);
			for (Annotation annotation : type.getAnnotations())
				scanData.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(annotation.annotationType()), Type.getType(type)));
		}
		ModList.get().getAllScanData().add(scanData);
		FMLJavaModLoadingContext.get().modId = modId;
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
				type.newInstance();
		FMLJavaModLoadingContext.get().getModEventBus().post(Block.class, new RegistryEvent.Register<Block>(block -> blocks.put(block.getRegistryName(), block)));
		fillHolders();
		FMLJavaModLoadingContext.get().getModEventBus().post(Item.class, new RegistryEvent.Register<Item>(item -> items.put(item.getRegistryName(), item)));
		fillHolders();
	}

	// Only Unsafe writes a static final field, and --release 8 hides it: it is reached by reflection.
	private static void fillHolders() throws Exception {
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Class<?> type = unsafe.getClass();
		for (Class<?> holder : classes)
			for (Field field : holder.getDeclaredFields())
				if (field.isAnnotationPresent(ObjectHolder.class))
					type.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, type.getMethod("staticFieldBase", Field.class).invoke(unsafe, field),
							type.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field),
							(field.getType() == Block.class ? blocks : items).get(field.getAnnotation(ObjectHolder.class).value()));
	}
}

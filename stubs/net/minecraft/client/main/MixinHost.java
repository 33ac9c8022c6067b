// Stand-in for Mixin's run-time part. It reads the mixins configs that the mods' fabric.mod.json name and, where a
// listed class's @Mixin targets a class, calls each of its @Inject handlers at RETURN of the target method. Nothing
// rewrites the targets' bytecode: the stand-in targets call onReturn themselves.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class MixinHost {
    private record Handler(Object mixin, Method method, boolean cancellable) {
    }

    /** Handlers by target class and method name, "class_355.method_1918". */
    private static Map<String, List<Handler>> handlers;

    /** Calls the handlers for that method's return and gives back the value that they leave. */
    public static Object onReturn(Class<?> target, String method, Object returned, Object... args) {
        for (Handler handler : handlers().getOrDefault(target.getName() + "." + method, List.of())) {
            Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
            // The CallbackInfo is taken to follow all of the target's arguments; Mixin also allows
            // a handler that takes only the CallbackInfo.
            boolean returns = handler.method.getParameterTypes()[args.length] == CallbackInfoReturnable.class;
            CallbackInfo info = returns ? new CallbackInfoReturnable<>(method, handler.cancellable, returned) : new CallbackInfo(method, handler.cancellable);
            handlerArgs[args.length] = info;
            try {
                handler.method.invoke(handler.mixin, handlerArgs);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // Every handler runs and sees the value the previous one set; in Mixin a cancelled
            // callback returns at once, so later handlers are skipped.
            if (returns) returned = ((CallbackInfoReturnable<?>) info).getReturnValue();
        }
        return returned;
    }

    private static synchronized Map<String, List<Handler>> handlers() {
        if (handlers != null) return handlers;
        handlers = new HashMap<>();
        try {
            for (JsonObject mod : Main.mods()) {
                if (!mod.has("mixins")) continue;
                for (JsonElement name : mod.getAsJsonArray("mixins")) {
                    JsonObject config;
                    try (InputStream in = resource(name.getAsString())) {
                        config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    }
                    // Only each config's client list is loaded, where Mixin also applies its
                    // mixins list.
                    for (JsonElement mixin : config.getAsJsonArray("client")) load(config.get("package").getAsString() + "." + mixin.getAsString());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return handlers;
    }

    /** Defines a non-abstract copy of the mixin class, to call its handlers on. */
    private static void load(String className) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = resource(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, 0);
        }
        node.access &= ~Opcodes.ACC_ABSTRACT;
        ClassWriter writer = new ClassWriter(0);
        node.accept(writer);
        byte[] bytes = writer.toByteArray();
        Class<?> type = new ClassLoader(MixinHost.class.getClassLoader()) {
            Class<?> define() {
                return defineClass(className, bytes, 0, bytes.length);
            }
        }.define();
        var constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object mixin = constructor.newInstance();
        // Only the first @Mixin target is used, though Mixin allows several.
        String target = ((Type) ((List<?>) value(annotation("Mixin", node.visibleAnnotations, node.invisibleAnnotations), "value")).get(0)).getClassName();
        for (MethodNode method : node.methods) {
            AnnotationNode inject = annotation("injection/Inject", method.visibleAnnotations, method.invisibleAnnotations);
            if (inject == null || !"RETURN".equals(value((AnnotationNode) ((List<?>) value(inject, "at")).get(0), "value"))) continue;
            Method handler = Arrays.stream(type.getDeclaredMethods()).filter(m -> m.getName().equals(method.name)).findFirst().orElseThrow();
            handler.setAccessible(true);
            for (Object targetMethod : (List<?>) value(inject, "method")) {
                // Method names match as plain strings, so a target given with a descriptor never
                // matches, unlike in Mixin.
                handlers.computeIfAbsent(target + "." + targetMethod, key -> new ArrayList<>()).add(new Handler(mixin, handler, Boolean.TRUE.equals(value(inject, "cancellable"))));
            }
        }
    }

    private static InputStream resource(String name) {
        return MixinHost.class.getClassLoader().getResourceAsStream(name);
    }

    /** The Mixin annotation of that name among either list (its retention decides which list holds it), or null. */
    @SafeVarargs
    private static AnnotationNode annotation(String name, List<AnnotationNode>... lists) {
        return Arrays.stream(lists).filter(list -> list != null).flatMap(List::stream)
                .filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/" + name + ";")).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String key) {
        for (int i = 0; i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(key)) return annotation.values.get(i + 1);
        }
        return null;
    }
}

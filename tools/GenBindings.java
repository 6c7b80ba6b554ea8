// Writes the XBinding / XBindingImpl classes of each layout in src/main/res/layout that has none in the tree,
// shaped like the checked-in bindings (run by res.sh: java tools/GenBindings.java).
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GenBindings {
    /**
     * PKG is the package of both the checked-in and the generated bindings; R is the app's
     * resource class, written into the generated code for R.layout and R.id references and
     * imported by each Impl.
     */
    static final String PKG = "com.obsadex.drivingtest.databinding", R = "com.cszsdrivingtest.note.R";
    /**
     * Source roots searched for checked-in bindings; a class found under any of them is not
     * generated.
     */
    static final String[] ROOTS = {"src/main/java"};

    /**
     * One entry of the bindings array that mapBindings fills: index is its place in that array,
     * counted in document order over slotted elements only; field is the camelCase id, or null;
     * rid is the R.id expression; include names the included layout; tagged marks the root and
     * views carrying android:tag="binding_N".
     */
    static class Slot { int index; String field, type, rid, include; boolean tagged; }

    public static void main(String[] args) throws Exception {
        // The whole output tree is deleted and rebuilt on every run, so bindings for a layout that
        // has since been checked in or removed do not linger.
        File base = new File("target/generated-sources/binding"), out = new File(base, PKG.replace('.', '/'));
        deleteAll(base);
        out.mkdirs();
        // listFiles gives null when the folder is missing, which the loop treats as no layouts.
        File[] layouts = new File("src/main/res/layout").listFiles((d, n) -> n.endsWith(".xml"));
        for (File f : layouts == null ? new File[0] : layouts) {
            // activity_main.xml gives name activity_main and class ActivityMainBinding.
            String name = f.getName().replace(".xml", ""), cls = camel(name, true) + "Binding";
            boolean hasBinding = exists(cls), hasImpl = exists(cls + "Impl");
            if (hasBinding && hasImpl) continue;
            // The DOM is not namespace-aware, so getAttribute matches qualified names such as
            // android:tag literally, as written in the file.
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
            // Only layouts already in data-binding form are handled: the root must carry
            // android:tag="layout/<name>_0", e.g. layout/activity_main_0; any other layout is
            // skipped without a message.
            if (!root.getAttribute("android:tag").equals("layout/" + name + "_0")) continue;
            List<Slot> slots = new ArrayList<>();
            Map<Integer, List<Slot>> includes = new TreeMap<>();
            // -1 marks the root, which visit makes tagged slot 0.
            visit(root, -1, slots, includes, name);
            // When only one of the pair is checked in, the other is generated against it, so a
            // checked-in Binding's constructor must take the fields in the alphabetical order that
            // fields() yields.
            if (!hasBinding) write(new File(out, cls + ".java"), binding(name, cls, fields(slots)));
            if (!hasImpl) write(new File(out, cls + "Impl.java"), impl(cls, slots, includes, fields(slots)));
        }
    }

    static void visit(Element e, int parent, List<Slot> slots, Map<Integer, List<Slot>> includes, String layout) {
        String tag = e.getTagName(), id = e.getAttribute("android:id"), viewTag = e.getAttribute("android:tag");
        // These elements and everything inside them get no slot.
        if (tag.equals("requestFocus") || tag.equals("fragment")) return;
        Slot s = new Slot();
        // The index is taken before it is known whether the element gets a slot; it is only kept
        // when it does, so skipped elements use up no number.
        s.index = slots.size();
        if (!id.isEmpty()) {
            String n = id.substring(id.indexOf('/') + 1);
            s.field = camel(n, false);
            // A repeated id name gets no field and the first element keeps it: two @+id/title give
            // one field title, and the second element keeps only its rid.
            if (slots.stream().anyMatch(o -> s.field.equals(o.field))) s.field = null;
            // @android:id/list gives android.R.id.list; @+id/title_text gives the app R's
            // id.title_text.
            s.rid = (id.contains("android:") ? "android.R" : R) + ".id." + n;
        }
        if (tag.equals("include")) {
            // An <include> without an id is left out entirely, since no field could hold its
            // binding.
            if (id.isEmpty()) return;
            // parent is -1 only at the root and -2 below an untagged element; an included binding
            // is registered under its parent's slot index, so that parent must be tagged.
            if (parent < 0) throw new IllegalStateException(layout + ": the parent of <include> " + id + " needs android:tag=\"binding_N\"");
            String inc = e.getAttribute("layout");
            s.include = inc.substring(inc.indexOf('/') + 1);
            // layout="@layout/item_header" gives include item_header and type ItemHeaderBinding.
            s.type = camel(s.include, true) + "Binding";
            slots.add(s);
            includes.computeIfAbsent(parent, k -> new ArrayList<>()).add(s);
            return;
        }
        // && binds before ||: the root (parent -1, nothing slotted yet) is always tagged, and so
        // is any element whose tag starts with binding_.
        s.tagged = parent == -1 && slots.isEmpty() || viewTag.startsWith("binding_");
        // The N in binding_N must equal the slot index: with the root at 0 and an id'd child at 1,
        // the next tagged view must say binding_2; a mismatch stops the whole run.
        if (viewTag.startsWith("binding_") && !viewTag.equals("binding_" + s.index))
            throw new IllegalStateException(layout + ": " + tag + " should carry android:tag=\"binding_" + s.index + "\"");
        // Examples: <view class="a.B"> gives a.B, a dotted tag keeps its name, <ViewStub> gives
        // android.view.ViewStub, <TextView> gives android.widget.TextView.
        s.type = tag.equals("view") ? e.getAttribute("class") : tag.contains(".") ? tag
                : Set.of("View", "ViewGroup", "ViewStub", "TextureView", "SurfaceView").contains(tag) ? "android.view." + tag
                : tag.equals("WebView") ? "android.webkit.WebView" : "android.widget." + tag;
        // An element with neither a tag nor a usable field gets no slot, but its children are
        // still visited, with -2 as their parent.
        boolean slotted = s.tagged || s.field != null;
        if (slotted) slots.add(s);
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element) visit((Element) c, s.tagged ? s.index : -2, slots, includes, layout);
    }

    /**
     * The TreeMap sorts by field name; binding() uses this order for the constructor parameters
     * and impl() for the super call, so both must take it from here to line up.
     */
    static List<Slot> fields(List<Slot> slots) {
        Map<String, Slot> m = new TreeMap<>();
        for (Slot s : slots) if (s.field != null) m.putIfAbsent(s.field, s);
        return new ArrayList<>(m.values());
    }

    /**
     * Builds the abstract Binding: one public final field per id, a constructor that stores them
     * and registers included bindings with setContainedBinding, and inflate and bind helpers
     * through DataBindingUtil on R.layout.<name>.
     */
    static String binding(String name, String cls, List<Slot> fields) {
        StringBuilder b = new StringBuilder("package " + PKG + ";\n\nimport android.view.LayoutInflater;\nimport android.view.View;\n"
                + "import android.view.ViewGroup;\n\nimport androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n"
                + "import androidx.databinding.DataBindingUtil;\nimport androidx.databinding.ViewDataBinding;\n\n"
                + "public abstract class " + cls + " extends ViewDataBinding {\n");
        StringBuilder params = new StringBuilder(), body = new StringBuilder();
        for (Slot s : fields) {
            b.append("  @NonNull\n  public final ").append(s.type).append(' ').append(s.field).append(";\n\n");
            params.append(", ").append(s.type).append(' ').append(s.field);
            body.append("    this.").append(s.field).append(" = ").append(s.field).append(";\n");
            if (s.include != null) body.append("    setContainedBinding(this.").append(s.field).append(");\n");
        }
        return b.append("  protected ").append(cls).append("(Object _bindingComponent, View _root, int _localFieldCount")
                .append(params).append(") {\n    super(_bindingComponent, _root, _localFieldCount);\n").append(body).append("  }\n\n")
                .append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,\n")
                .append("      boolean attachToRoot) {\n    return DataBindingUtil.inflate(inflater, ").append(R).append(".layout.").append(name)
                .append(", root, attachToRoot);\n  }\n\n  @NonNull\n  public static ").append(cls)
                .append(" inflate(@NonNull LayoutInflater inflater) {\n    return inflate(inflater, null, false);\n  }\n\n")
                .append("  public static ").append(cls).append(" bind(@NonNull View view) {\n    return DataBindingUtil.bind(view);\n  }\n}\n")
                .toString();
    }

    /**
     * Builds the Impl: static tables telling mapBindings where each slot's view is, a constructor
     * that casts bindings[index] into each field, and dirty-flag handling that also reaches every
     * included binding.
     */
    static String impl(String cls, List<Slot> slots, Map<Integer, List<Slot>> includes, List<Slot> fields) {
        List<Slot> incs = new ArrayList<>();
        for (Slot s : fields) if (s.include != null) incs.add(s);
        StringBuilder b = new StringBuilder("package " + PKG + ";\n\nimport android.util.SparseIntArray;\nimport android.view.View;\n\n"
                + "import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\nimport androidx.databinding.DataBindingComponent;\n"
                + "import androidx.databinding.ViewDataBinding;\nimport androidx.lifecycle.LifecycleOwner;\n\nimport " + R + ";\n\n"
                + "public class " + cls + "Impl extends " + cls + " {\n\n    @Nullable\n    private static final ViewDataBinding.IncludedLayouts sIncludes;\n"
                + "    @Nullable\n    private static final SparseIntArray sViewsWithIds;\n    static {\n");
        // IncludedLayouts is sized to all slots, not only the includes, because it is indexed by
        // slot index.
        if (includes.isEmpty()) b.append("        sIncludes = null;\n");
        else b.append("        sIncludes = new ViewDataBinding.IncludedLayouts(").append(slots.size()).append(");\n");
        // The TreeMap gives ascending parent order; each call lists one parent's includes with
        // their layout names, slot indices and layout ids.
        includes.forEach((parent, list) -> {
            StringJoiner n = new StringJoiner(", "), i = new StringJoiner(", "), l = new StringJoiner(", ");
            for (Slot s : list) { n.add('"' + s.include + '"'); i.add("" + s.index); l.add("R.layout." + s.include); }
            b.append("        sIncludes.setIncludes(").append(parent).append(",\n            new String[] {").append(n)
                    .append("},\n            new int[] {").append(i).append("},\n            new int[] {").append(l).append("});\n");
        });
        StringBuilder ids = new StringBuilder(), views = new StringBuilder(), assign = new StringBuilder();
        for (Slot s : slots) {
            // Untagged views are found by their R.id, so only they go into sViewsWithIds; tagged
            // ones are found by their binding_N tag, includes through sIncludes.
            if (s.include == null && !s.tagged) ids.append("        sViewsWithIds.put(").append(s.rid).append(", ").append(s.index).append(");\n");
            if (s.include != null) continue;
            // Slots without a field still need a private view field named after the index, e.g.
            // mboundView0 for an id-less root.
            String v = s.field == null ? "mboundView" + s.index : s.field;
            if (s.field == null) views.append("    @NonNull\n    private final ").append(s.type).append(' ').append(v).append(";\n");
            if (s.tagged) {
                if (s.field == null) assign.append("        this.").append(v).append(" = (").append(s.type).append(") bindings[").append(s.index).append("];\n");
                // Each tagged view's marker tag is cleared once mapBindings has read it; a tagged
                // view with a field is already assigned by the super constructor, so it only gets
                // the setTag.
                assign.append("        this.").append(v).append(".setTag(null);\n");
            }
        }
        // The private constructor passes the number of included bindings as the local field count,
        // then the field values in the same sorted order as the Binding's constructor.
        b.append(ids.length() == 0 ? "        sViewsWithIds = null;\n" : "        sViewsWithIds = new SparseIntArray();\n" + ids)
                .append("    }\n    // views\n").append(views).append("    // dirty flag\n    private long mDirtyFlags = -1L;\n\n")
                .append("    public ").append(cls).append("Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {\n")
                .append("        this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(slots.size())
                .append(", sIncludes, sViewsWithIds));\n    }\n    private ").append(cls)
                .append("Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {\n        super(bindingComponent, root, ")
                .append(incs.size()).append('\n');
        for (Slot s : fields) b.append("            , (").append(s.type).append(") bindings[").append(s.index).append("]\n");
        // invalidateAll sets the one bit above those of the includes: with two includes 1L << 2
        // gives 0x4L, with none 0x1L.
        b.append("            );\n").append(assign).append("        setRootTag(root);\n        invalidateAll();\n    }\n\n")
                .append("    @Override\n    public void invalidateAll() {\n        synchronized(this) {\n                mDirtyFlags = 0x")
                .append(Long.toHexString(1L << incs.size())).append("L;\n        }\n");
        for (Slot s : incs) b.append("        ").append(s.field).append(".invalidateAll();\n");
        b.append("        requestRebind();\n    }\n\n    @Override\n    public boolean hasPendingBindings() {\n        synchronized(this) {\n")
                .append("            if (mDirtyFlags != 0) {\n                return true;\n            }\n        }\n");
        // Bindings are pending while this binding's own flags are set or while any included
        // binding has pending work.
        for (Slot s : incs) b.append("        if (").append(s.field).append(".hasPendingBindings()) {\n            return true;\n        }\n");
        // setVariable accepts every variable id and stores nothing.
        b.append("        return false;\n    }\n\n    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable)  {\n")
                .append("        return true;\n    }\n\n");
        // Written only when there are includes, to pass the lifecycle owner on to each included
        // binding.
        if (!incs.isEmpty()) {
            b.append("    @Override\n    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {\n")
                    .append("        super.setLifecycleOwner(lifecycleOwner);\n");
            for (Slot s : incs) b.append("        ").append(s.field).append(".setLifecycleOwner(lifecycleOwner);\n");
            b.append("    }\n\n");
        }
        b.append("    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n        return false;\n    }\n\n")
                .append("    @Override\n    protected void executeBindings() {\n        synchronized(this) {\n            mDirtyFlags = 0;\n        }\n");
        // executeBindings clears the flags and then runs each included binding.
        for (Slot s : incs) b.append("        executeBindingsOn(").append(s.field).append(");\n");
        return b.append("    }\n}\n").toString();
    }

    /**
     * Splits on underscores and drops empty parts: ("item__list_row", false) gives itemListRow and
     * ("activity_main", true) gives ActivityMain; in lower mode the first part is kept as written.
     */
    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        for (String p : s.split("_")) if (!p.isEmpty()) b.append(b.length() == 0 && !upper ? p : Character.toUpperCase(p.charAt(0)) + p.substring(1));
        return b.toString();
    }

    static boolean exists(String cls) {
        // Looks for <root>/com/obsadex/drivingtest/databinding/<cls>.java.
        for (String r : ROOTS) if (new File(r + "/" + PKG.replace('.', '/') + "/" + cls + ".java").exists()) return true;
        return false;
    }

    static void write(File f, String text) throws Exception {
        // Overwrites any existing file; Files.writeString encodes the text as UTF-8.
        Files.writeString(f.toPath(), text);
    }

    static void deleteAll(File f) {
        File[] c = f.listFiles();
        if (c != null) for (File x : c) deleteAll(x);
        // Children go first because File.delete fails on a non-empty folder; on a missing path
        // delete just returns false.
        f.delete();
    }
}

// Stand-in: an unidentified library type under its minified name, the target that
// app.layout.SizedItem.render draws into. No member of it is called, so it declares none.
package F1;

public interface g_2 {
}

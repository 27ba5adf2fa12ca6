#!/bin/bash
# Run by Maven (generate-sources): unpacks the .aar dependencies onto the class folders,
# links the app's and the aars' resources with aapt into R classes, and writes Robolectric's
# test_config.properties.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() { # $1 = folder of aar files, $2 = class folder
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$T/aars/$name
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
            [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
            for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'; done
            if [ -d "$dir/res" ]; then
                # aapt1 reads neither <id name=".."/> nor format= on android: attrs in styleables,
                # nor forward @id/ references in layouts.
                find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
                    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
                find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
            fi
        fi
    done
}
unpack $T/aar-files/main $T/classes
unpack $T/aar-files/test $T/test-classes

# Resources: the app's own and those of each main aar that has any.
RES_ARGS=(-S src/main/res)
PKGS=com.calberel.smy_basemodule:com.calberel.smy_homepage:com.calberel.smy_destination:com.calberel.smy_user:com.calberel.uiframework
for aar in $T/aar-files/main/*.aar; do
    dir=$T/aars/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && PKGS=$PKGS:$pkg
    fi
done
STAMP=$T/resources.stamp
if [ ! -f $T/resources.ap_ ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer $STAMP 2>/dev/null | head -1)" ]; then
    rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
    aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" \
        -A src/main/assets -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
    touch $STAMP
fi

BASE=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$BASE/$T/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.calberel.chinago
EOF
